/*
 * Shared insert, update and delete operations that every DAO here inherits for its own entity
 * type.
 */
package ro.obrinia.core.room.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, returning the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMultiple(vararg obj: T): LongArray

    @Update
    suspend fun update(obj: T)

    @Delete
    suspend fun delete(obj: T)
}
