/*
 * Stores one cached payload together with the time it was cached; every payload field defaults to
 * null, so an entry may set just one.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonObject
import java.io.Serializable

/**
 * cacheTime is the only argument callers must pass.
 */
data class CacheDataStoreBean(
    val cacheTime: Long, //缓存的时间
    val json: String? = null,
    val organizationInfo: BatchOrganizationInfo? = null,
    val cascadeList: List<CascadeBean>? = null,
    val listJsonResult: ListResult<JsonObject>?=null,
    val listFormRule: List<LowCodeFormRule>? = null,
    val listFormScene: List<LowCodeFormScene>? = null,
    val metaData: LowCodeMetaData? = null,
) : Serializable
