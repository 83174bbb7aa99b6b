/*
 * Shared Retrofit, base URL, JSON converter and tagged header groups that request builders read.
 */
package app.net.request

import retrofit2.Retrofit

/**
 * Retrofit 全局配置参数值
 */
object GlobalConfig {
    var retrofit: Retrofit? = null

    var baseUrl: String? = null

    var jsonConverter: JsonConverter? = null

    var globalParams: List<TaggedParams>? = null
}
