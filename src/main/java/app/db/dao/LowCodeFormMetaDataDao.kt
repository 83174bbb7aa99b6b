/*
 * Room DAO whose only query empties the LowCodeFormMetaDataDb table.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LowCodeFormMetaDataDao {

    @Query("DELETE FROM LowCodeFormMetaDataDb")
    suspend fun deleteAll()
}
