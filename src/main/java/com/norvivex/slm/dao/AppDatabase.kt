/*
 * Declares a Room database holding the low-code form metadata, scene and rule tables, stored under
 * a fixed name in the app context. Each createDatabase call builds a new instance that the caller
 * must close. clearAll opens one instance, empties the metadata, rule and scene tables in that
 * order, and then closes it.
 */
package com.norvivex.slm.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.dao.LowCodeFormMetaDataDao
import app.db.dao.LowCodeFormRuleDao
import app.db.dao.LowCodeFormSceneDao
import com.norvivex.slm.bean.db.LowCodeFormMetaDataDb
import com.norvivex.slm.bean.db.LowCodeFormRuleDb
import com.norvivex.slm.bean.db.LowCodeFormSceneDb
import com.mitara.base.BaseApp

@Database(entities = [LowCodeFormMetaDataDb::class, LowCodeFormSceneDb::class, LowCodeFormRuleDb::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun metaDataDao(): LowCodeFormMetaDataDao
    abstract fun sceneDao(): LowCodeFormSceneDao
    abstract fun ruleDao(): LowCodeFormRuleDao

    companion object {
        /**
         * No migrations are configured, so any change to the entities or the version number needs
         * matching Room setup here.
         */
        fun createDatabase(): AppDatabase {
            return Room.databaseBuilder(BaseApp.sApp, AppDatabase::class.java, "com.norvivex.slm.SLMProDatabase").build()
        }

        suspend fun clearAll() {
            val db = createDatabase()
            try {
                db.metaDataDao().deleteAll()
                db.ruleDao().deleteAll()
                db.sceneDao().deleteAll()
            } finally {
                db.close()
            }
        }
    }
}
