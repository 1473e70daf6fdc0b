package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.PhoneEntity

/**
 *
 * Database access object for performing contact based Query
 * mark Dao class as @[Dao] for Room to perform database operation
 *
 */

@Dao
abstract class PhoneDao : BaseDao<PhoneEntity>() {
    /**
     * @param id
     * @return [PhoneEntity] associated with unique id, or null when no row has it
     */
    @Query("select * from phone where id=:id")
    abstract fun findById(id: String): PhoneEntity?

    /**
     * Inserts specified [phones]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceAll(phones: List<PhoneEntity>)
}
