/*
 * Room entity storing a rule JSON string with its path, version code and cache time.
 */
package com.norvivex.slm.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LowCodeFormRuleDb(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val path:String,
    val versionCode:Int,
    val cacheTime:Long,
    val ruleJson:String
)
