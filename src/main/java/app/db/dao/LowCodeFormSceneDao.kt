/*
 * Room DAO whose only query empties the LowCodeFormSceneDb table.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LowCodeFormSceneDao {

    @Query("DELETE FROM LowCodeFormSceneDb")
    suspend fun deleteAll()
}
