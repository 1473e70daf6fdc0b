package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.database.entity.ContactEntity
import app.database.entity.UserNameAndAllPhones
import io.reactivex.Single

/**
 *
 * Database access object for performing contact based Query
 * mark Dao class as @[Dao] for Room to perform database operation
 *
 */

@Dao
abstract class ContactDao : BaseDao<ContactEntity>() {

    /**
     * @return [UserNameAndAllPhones] where contact data class is same as ContactEntity
     */
    @Transaction
    @Query("select * from contact order by id asc")
    abstract fun getAll(): Single<List<UserNameAndAllPhones>>

    /**
     * @param offset : Number of item to skip
     * @param limit : Number of item has to be returned
     * @return [UserNameAndAllPhones] where contact data class is same as ContactEntity
     */
    @Transaction
    @Query("select * from contact order by name asc limit :limit offset :offset")
    abstract fun loadPage(offset:Int , limit:Int): Single<List<UserNameAndAllPhones>>


    /**
     * @param query
     * @param offset : Number of item to skip
     * @param limit : Number of item has to be returned
     * @return [UserNameAndAllPhones] where contact data class is same as ContactEntity
     */
    @Transaction
    @Query("select * from contact where name like '%' || :query || '%' order by name asc limit :limit offset :offset")
     abstract fun searchPage(query: String, offset: Int, limit: Int): Single<List<UserNameAndAllPhones>>


    /**
     * @param id
     * @return [ContactEntity] associated with unique id, or null when no row has it
     */
    @Query("select * from contact where id=:id")
    abstract fun findById(id: String): ContactEntity?

    /**
     * Inserts specified [contacts]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceAll(contacts: List<ContactEntity>)
}
