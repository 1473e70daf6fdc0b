package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * A BaseDao load all basic operation
 *
 */
@Dao
abstract class BaseDao<T> {

    /**
     * @param entity A single data base entry you want to update
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: T)

    /**
     *
     * @param entity A single data base entry you want to insert
     * @return id added into database
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: T): Long
}
