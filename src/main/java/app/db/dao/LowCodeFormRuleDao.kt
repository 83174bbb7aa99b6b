/*
 * Room DAO whose only query empties the LowCodeFormRuleDb table.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LowCodeFormRuleDao {

    @Query("DELETE FROM LowCodeFormRuleDb")
    suspend fun deleteAll()
}
