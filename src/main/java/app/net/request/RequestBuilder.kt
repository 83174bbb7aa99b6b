package app.net.request

abstract class RequestBuilder {
    /**
     * A null or empty value falls back to GlobalConfig.baseUrl; reading throws when both are
     * unset.
     */
    var baseUrl: String? = null
        get() = (if (field.isNullOrEmpty()) {
            GlobalConfig.baseUrl
        } else {
            field
        }) ?: throw NullPointerException("请设置baseUrl")

    private var converterOrNull: JsonConverter? = GlobalConfig.jsonConverter

    /**
     * Reading throws while null, naming both the global and the per-request setting.
     */
    var jsonConverter: JsonConverter
        get() = converterOrNull
            ?: throw NullPointerException("请配置全局的JSONConvert 或者 setJSONConvert单个请求的JSONConvert")
        set(value) {
            converterOrNull = value
        }
    val converter: JsonConverter get() = jsonConverter

    fun converter(): JsonConverter = jsonConverter

    fun parser(): JsonConverter = jsonConverter

    fun baseUrl(): String = baseUrl!!

    /**
     * The headers the request sends: the global groups not left out plus its own values under a header name.
     */
    fun headers(): HashMap<String, Any> = buildParams()

    /** The request's own values that are no headers: the subclasses send them with their query or body map. */
    val values: Map<String, Any> get() = params.filterKeys { it !in HEADER_NAMES }

    /** The request's own entries that may hold a header (MapRequest's addHeader map holds the automation's sessionId). */
    protected open fun ownEntries(): Map<String, Any> = params

    val params: HashMap<String, Any> = hashMapOf()
    val removedKeys: MutableList<String> = mutableListOf()
    val tags: MutableList<String> = mutableListOf()
    var useGlobalParams: Boolean = true

    fun <T> create(tClass: Class<T>): T {
        val retrofit = GlobalConfig.retrofit ?: throw NullPointerException("请配置全局的retrofit")
        return retrofit.create(tClass)
    }

    fun addParam(key: String, value: Any?) {
        if (key.isEmpty() || value == null) {
            return
        }
        params[key] = value
    }

    fun addTag(tag: String) {
        tags.add(tag)
    }

    fun buildParams(): HashMap<String, Any> {
        val realParams = hashMapOf<String, Any>()

        // Global params whose tag was added are left out
        if (useGlobalParams && !GlobalConfig.globalParams.isNullOrEmpty()) {
            // Copied so removing tagged groups never changes the shared global list.
            val gp = GlobalConfig.globalParams!!.toMutableList()
            tags.forEach { tag ->
                gp.removeAll {
                    it.tag() == tag
                }
            }
            gp.forEach {
                realParams.putAll(it.getParams())
            }

        }
        // Request params win over global ones on the same key; removedKeys then strip keys from
        // either source.
        realParams += ownEntries().filterKeys { it in HEADER_NAMES }
        removedKeys.forEach {
            realParams.remove(it)
        }
        return realParams
    }

    companion object {
        /**
         * The headers a request may set itself (the log-ins' client and tenant, the device, the automation's
         * session); a value added under any other name travels in the query or the body, never as a header.
         */
        val HEADER_NAMES = setOf("Authorization", "TENANT-ID", "DEVICE-TYPE", "DEVICE-ID", "sessionId")
    }
}
