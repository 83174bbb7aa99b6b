/*
 * Pairs a nullable CascadeBean list with a Long cacheTime that stays mutable, and is Serializable.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class CascadeCacheData(var cacheTime: Long, val list: List<CascadeBean>?) : Serializable {
}
