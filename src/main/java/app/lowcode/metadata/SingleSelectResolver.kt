/*
 * Turns low-code JSON metadata into a single-select bean and later applies a saved value to it.
 * createBean yields the LCSingleSelectBean that convertBean and applyMetadataValue both cast back
 * to. parsingMetadata reads each prop as an object whose "type" string names the sibling key
 * holding the real value. It fills the options either from a static array or, when optionsType
 * resolves to "remote", from a network call. It then preselects the option matching defaultValue.
 */
package app.lowcode.metadata

import app.ui.layout.compare.Logger
import app.net.request.map.MapRequest
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getAny
import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import com.norvivex.slm.bean.LowCodeRemoteItem
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.GenericArrayType

/**
 * 单选
 */
class SingleSelectResolver : BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean {
        return LCSingleSelectBean()
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, jsonObject: JSONObject): Any? {
        // The cast throws ClassCastException for any bean not made by createBean.
        return parsingMetadata(bean as LCSingleSelectBean, jsonObject)
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        jsonObject: JSONObject,
        value: MetadataDataValue
    ): Any? {
        bean as LCSingleSelectBean
        // The loop does not stop at a match, so with duplicate option values the last match wins;
        // with no match the current value is kept.
        value.valueSingleSelect?.let { data ->
            bean.items?.forEach { subItem ->
                if (subItem.value == data) {
                    bean.value = subItem
                }
            }
        }
        // Overwritten every time, even when the stored other value is null.
        bean.valueOther = value.valueSingleSelectOther
        return Unit
    }

    suspend fun parsingMetadata(bean: LCSingleSelectBean, jsonObject: JSONObject): Any? {
        val props = jsonObject.getJsonObject("props")

        val hint = props.getJsonObject("placeholder")
        // For example, if placeholder.type is "x", the hint is read from placeholder.xValue.
        bean.hint = hint.getString(hint.getString("type") + "Value")

        val enableColor = run {
            val enableColor = props.getJsonObject("enableColor")
            // Nullable result, which is why it is later compared with == true.
            enableColor.getBoolean(enableColor.getString("type") + "Value")
        }
        val isRemote = run {
            val optionsType = props.getJsonObject("optionsType")
            optionsType.getString(optionsType.getString("type") + "Value")
        } == "remote"

        if (!isRemote) {
            val items = mutableListOf<LCSingleSelectBean.Item>()
            val options = props.getJsonObject("options")
            val optionsType = options.getString("type") + "Value"
            val optionsArray = options.getJsonArray(optionsType)
            val optionsSize = optionsArray.length()
            // An empty options array still gives bean.items an empty, non-null list.
            if (optionsSize > 0) {
                for (index in 0 until optionsSize) {
                    val subItem = optionsArray.getJsonObjectAt(index)
                    val item = LCSingleSelectBean.Item()
                    item.name = subItem.getString("label")
                    item.value = subItem.getString("value")
                    // A color is only rebuilt when longer than 8 characters, e.g. "#FF000080"
                    // becomes "#80FF0000"; an 8-character "FF000080" with no '#' is skipped and
                    // leaves item.color unset.
                    if (enableColor == true) {
                        // moves the trailing two digits to the front (RRGGBBAA -> #AARRGGBB)
                        val color =
                            subItem.getString("color")?.takeIf { it.isNotEmpty() && it.length > 8 }
                                ?.let {
                                    val subColorValue = it.replace("#", "")
                                    "#" + subColorValue.removeRange(0, subColorValue.length - 2) + subColorValue.removeRange(
                                        subColorValue.length - 2,
                                        subColorValue.length
                                    )
                                }
                        item.color = color
                    }
                    items.add(item)
                }
            }
            bean.items = items
        } else {
            val remoteUrl = props.getJsonObject("remoteUrl").let { jsonObject ->
                jsonObject.getString(jsonObject.getString("type") + "Value")
            }

            // Null or missing allowParam counts as false.
            val allowParam = props.getJsonObject("allowParam").let { jsonObject ->
                jsonObject.getBoolean(jsonObject.getString("type") + "Value")
            } == true

            val remoteUrlRequestParams =
                props.getJsonObject("remoteUrlRequestParams").let { jsonObject ->
                    jsonObject.getJsonArray(jsonObject.getString("type") + "Value")
                }
            // Any failure in the request or the conversion is only logged, and bean.items keeps
            // whatever it held before.
            try {
                val mapRequest = MapRequest()
                mapRequest.baseUrl = remoteUrl
                if (allowParam) {
                    // Request parameters are sent only when allowParam is true and the array is
                    // non-empty.
                    remoteUrlRequestParams.length().takeIf { it > 0 }?.let { size ->
                        for (index in 0 until size) {
                            val subItem = remoteUrlRequestParams.getJsonObjectAt(index)
                            mapRequest.addParam3(
                                subItem.getString("key"),
                                subItem.getString("value")
                            )
                        }
                    }
                }
                val service = mapRequest.createService()
                val response = service.submit(
                    mapRequest.baseUrl() + "",
                    mapRequest.buildParams(),
                    mapRequest.headers,
                    mapRequest.bodyParams
                )
                val converter = mapRequest.converter()
                val body = converter.body(response)
                // The TypeToken subclass keeps the generic arguments that erasure would drop from
                // a plain class literal.
                val type = ResultListTypeToken().type
                // decode the response according to the target type
                val result: HttpResult<List<LowCodeRemoteItem>?> = when {
                    type === String::class.java ->
                        body?.string() as HttpResult<List<LowCodeRemoteItem>?>
                    type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                        body?.bytes() as HttpResult<List<LowCodeRemoteItem>?>
                    type === Response::class.java ->
                        response as HttpResult<List<LowCodeRemoteItem>?>
                    else -> converter.convert(body, type)
                }
                // A null data field makes bean.items null, so no default can be selected
                // afterwards.
                bean.items = result.data?.map {
                    LCSingleSelectBean.Item().also { item ->
                        item.name = it.label
                        item.value = it.value
                    }
                }
            } catch (e: Throwable) {
                Logger.logInfo("remoteUrl 请求异常", e.message)
            }
        }

        // Runs after both the static and remote paths; findLast picks the last option with an
        // equal value, and nothing is selected if items are null or none match.
        jsonObject.getAny("defaultValue")?.let { data ->
            bean.items?.findLast { it.value == data }?.let {
                bean.value = it
            }
        }

        return Unit
    }
}
