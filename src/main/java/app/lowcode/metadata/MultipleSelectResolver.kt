/*
 * Builds a multiple-select bean from component JSON and then marks which options are selected.
 * convertBean sets the hint and fills items in one of two ways: from a remote URL returning an
 * HttpResult list, or from the inline "options" array, which can carry colors. It then selects the
 * items named in "defaultValue". applyMetadataValue later replaces that selection with stored
 * values, so it needs items to be filled by convertBean first. If items is null, neither step
 * selects anything.
 */
package app.lowcode.metadata

import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getString
import app.ext.unwrapData
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ui.layout.compare.Logger
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.LowCodeRemoteItem
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.GenericArrayType

class MultipleSelectResolver : BaseMetadataResolver() {

    override fun createBean(): BaseLowCodeBean = LCMultipleSelectBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        bean as LCMultipleSelectBean
        val props = getJsonObject(json, "props")
        val placeholder = getJsonObject(props, "placeholder")
        // Each prop object names its value key through its "type" field, for example a type of X
        // is read from "XValue". The same lookup is used for every prop below.
        val tip = getString(placeholder, getString(placeholder, "type") + "Value")
        bean.hint = tip

        val enableColorConfig = getJsonObject(props, "enableColor")
        // This can be null. Only a true value adds colors to the inline options.
        val enableColor = getBoolean(enableColorConfig, getString(enableColorConfig, "type") + "Value")
        val optionTypeConfig = getJsonObject(props, "optionsType")
        val optionType = getString(optionTypeConfig, getString(optionTypeConfig, "type") + "Value")
        // Any value other than "remote", including null, uses the inline options.
        when(optionType){
            "remote" -> {
                // region metadata server type
                val remoteUrl = getJsonObject(props, "remoteUrl")
                val url = getString(remoteUrl, getString(remoteUrl, "type") + "Value")
                val allowParam = getJsonObject(props, "allowParam")
                // A missing flag counts as false, and then no query parameters are added.
                val isAllowParam = getBoolean(allowParam, getString(allowParam, "type") + "Value") ?: false
                val requestParams = getJsonObject(props, "remoteUrlRequestParams")
                val params = getJsonArray(requestParams, getString(requestParams, "type") + "Value")
                try {
                    val request = MapRequest().apply {
                        baseUrl = url
                        if(isAllowParam) {
                            for (index in 0 until params.length()) {
                                val param = getJsonObject(params, index)
                                // A param without a "key" is added under an empty-string key.
                                addParam(getString(param, "key").orEmpty(), getString(param, "value"))
                            }
                        }
                    }
                    val httpResponse = request.service().submit(request.baseUrl() + "", request.buildParams(), request.headers, request.bodyParams)
                    val converter = request.converter()
                    val body = converter.body(httpResponse)
                    // The TypeToken subclass keeps the full generic type
                    // HttpResult<List<LowCodeRemoteItem>>, so the converter can build typed list
                    // items.
                    val type = RemoteItemListType().type
                    // Convert the response body according to the requested result type
                    val response = if (type == String::class.java) {
                        body?.string() as HttpResult<List<LowCodeRemoteItem>?>
                    } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && httpResponse.isSuccessful) {
                        body?.bytes() as HttpResult<List<LowCodeRemoteItem>?>
                    } else if (type == Response::class.java) {
                        httpResponse as HttpResult<List<LowCodeRemoteItem>?>
                    } else {
                        converter.convert(body, type) as HttpResult<List<LowCodeRemoteItem>?>
                    }
                    // Each remote label becomes the item name and each remote value becomes the
                    // item value. If the response has no data, items is set to null.
                    bean.items = (response.unwrapData() as List<LowCodeRemoteItem>?)?.map {
                        LCMultipleSelectBean.Item().apply {
                            name = it.label
                            value = it.value
                        }
                    }

                }catch(e:Throwable){
                    // Any failure is only logged, and items is not assigned. This covers the
                    // request, the conversion or a cast.
                    Logger.logInfo("remoteUrl 请求异常", e.message)
                }
                // endregion
            }
            else -> {
                // region inner type
                bean.items = mutableListOf<LCMultipleSelectBean.Item>().apply {
                    // This branch always replaces items with a new list, even when the options
                    // array has no entries.
                    val options = getJsonObject(props, "options")
                    val optionArray = getJsonArray(options, getString(options, "type") + "Value")
                    for (index in 0 until optionArray.length()){
                        val option = getJsonObject(optionArray, index)
                        add(
                                LCMultipleSelectBean.Item().apply {
                                    name = getString(option, "label")
                                    value = getString(option, "value")
                                    if(enableColor == true){
                                        val color = getString(option, "color")
                                        // Only colors longer than 8 characters are kept. Every "#"
                                        // is removed, the last pair moves to the front and a single
                                        // "#" is put back, so "#AABBCCDD" becomes "#DDAABBCC".
                                        // Null, empty or shorter strings give null.
                                        this.color = if (!color.isNullOrEmpty() && color.length > 8) {
                                            val hex = color.replace("#", "")
                                            val alphaValue = hex.substring(0, hex.length - 2)
                                            val colorValue = hex.substring(hex.length - 2, hex.length)
                                            "#$colorValue$alphaValue"
                                        }else{
                                            null
                                        }
                                    }
                                }
                        )
                    }
                }
                // endregion
            }
        }
        // Each default value is compared with every item value. All matching items are selected,
        // and defaults that match nothing are ignored. For example, defaults ["a"] over items a,
        // b, c select only a.
        val defaultValueList = getJsonArray(json, "defaultValue")
        for (i in 0 until defaultValueList.length()) {
            val defaultValue = getString(defaultValueList, i)
            bean.items?.forEach {
                if (it.value == defaultValue) {
                    it.select = true
                }
            }
        }
    }

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        bean as LCMultipleSelectBean
        val values = value.valueMultipleSelect
        if(values.isNullOrEmpty()){
            return
        }
        // Every item is first reset to unselected, and only items whose value is in values are
        // selected again. For example, defaults that selected a plus values ["c"] leave only c
        // selected. Null or empty values return earlier and keep the default selection.
        bean.items?.forEach { item ->
            item.select = false
            values.forEach {
                if(item.value == it){
                    item.select = true
                }
            }
        }
    }

    /**
     * This is a named subclass, so Gson can read the generic type argument at runtime.
     */
    class RemoteItemListType : TypeToken<HttpResult<List<LowCodeRemoteItem>>>()
}
