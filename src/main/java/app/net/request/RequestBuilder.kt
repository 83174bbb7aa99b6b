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
     * The headers the request sends: the global groups not left out plus its own params.
     */
    fun headers(): HashMap<String, Any> = buildParams()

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
        realParams += params
        removedKeys.forEach {
            realParams.remove(it)
        }
        return realParams
    }
}
