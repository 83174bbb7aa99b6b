/*
 * Turns a flow operate's JSON config into low-code form beans for the operate screen.
 * loadFormConfigFields reads formConfig and, when it is enabled and names fields, loads the form's
 * metadata through flowDataSource and keeps only the named widgets. The two JSONObject extensions
 * each build a single bean from inputConfig or shortcutConfig, and return null when that section
 * is absent or not enabled. When a master form JSON string is passed, its inputContent and
 * shortcutContent values prefill the text and choose the selected option. A malformed master
 * string makes JSONObject throw JSONException.
 */
package com.norvivex.slm.ui.form.flow.action.operate

import app.common.core.util.ext.json.allWidgets
import app.common.core.util.ext.json.getData
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.common.core.util.ext.json.objectAt
import app.ext.parseObject
import app.ext.parseLowCodeBeans
import app.common.core.util.ext.json.readBoolean
import app.common.core.util.ext.json.readObject
import app.ext.getString as readString
import app.common.core.util.ext.json.readValue
import app.form.cache.BaseFormRepository
import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.FlowFormPassLayoutConfig
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.common.base.BaseViewModel
import org.json.JSONException
import org.json.JSONObject

abstract class AbsFlowFormOperateParsingViewModel : BaseViewModel() {

    /**
     * Created with the view model and visible to subclasses; loadFormConfigFields reads form
     * metadata through it.
     */
    protected val flowDataSource = BaseFormRepository()

    suspend fun loadFormConfigFields(
        json: JSONObject?,
        flowInstanceCode: String?,
        formCode: String?,
        parentPdhId: String?,
        parentTableDataName: String?,
    ): List<BaseLowCodeBean> {
        // A missing json or formConfig returns an empty list before any repository call. The list
        // also stays empty when formConfig fails to parse, is not enabled or has an empty
        // fieldName.
        val config = json.getJsonObject("formConfig") ?: return emptyList()
        val list: ArrayList<BaseLowCodeBean> = arrayListOf()
        config.toString().parseObject(FlowFormPassLayoutConfig.FormConfig::class.java)?.apply {
            if (enable == true) {
                fieldName?.apply {
                    if (fieldName.isNotEmpty()) {
                        val froms = flowDataSource.getMetadata(flowInstanceCode, formCode)
                            .getData<LowCodeMetaData>()?.getConfigWidgets().let { parseLowCodeBeans(it,
                                parentPdhId, parentTableDataName
                            ) }
                        // Only widgets whose fieldName appears in the configured fieldName are
                        // kept, in the order allWidgets returns them. Configured names with no
                        // matching widget are ignored.
                        list.addAll(froms.allWidgets().filter {
                            fieldName.contains(it.fieldName) == true
                        })
                    }
                }
            }
        }
        return list
    }

    /**
     * Open so subclasses can replace the input bean. The fixed id and fieldName inputContent are
     * the same key read back from masterFormJson for the prefilled text.
     */
    @Throws(JSONException::class)
    open fun JSONObject.parseInputConfig(masterFormJson: String? = null): LCMultipleTextBean? {
        // 键盘输入配置
        getJsonObject("inputConfig")?.apply {
            if (readBoolean("enable") == true) {
                var masterContent: String? = null
                // With no master JSON the text stays null, so the field starts empty.
                if (!masterFormJson.isNullOrEmpty()) {
                    masterContent = JSONObject(masterFormJson).readString("inputContent")
                }
                // 输入内容
                return LCMultipleTextBean().apply {
                    code = FieldType.MultipleText.name
                    id = "inputContent"
                    fieldName = "inputContent"
                    required = readBoolean("required") == true
                    title = readString("title")
                    text = masterContent
                }
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun JSONObject.parseShortcutConfig(masterFormJson: String? = null): LCRadioBoxBean? {
        // 快捷内容配置
        getJsonObject("shortcutConfig")?.apply {
            if (readBoolean("enable") == true) {
                val shortcut = this.readObject("options")
                val shortcutSelectedValue = shortcut.readValue("selectedValue")
                val items = arrayListOf<OptionItem>()
                // The option array is looked up by the options type plus the suffix Value, so type
                // custom reads customValue. A missing array leaves items empty, but the bean is
                // still returned.
                shortcut.getJsonArray(shortcut.readString("type") + "Value")?.apply {
                    for (i in 0 until length()) {
                        val item = this.objectAt(i)
                        items.add(OptionItem().apply {
                            name = item.readString("label")
                            value = item.readValue("value")
                            // The master form's shortcutContent takes precedence over the
                            // configured selectedValue. The master JSON is parsed again for each
                            // item.
                            if (masterFormJson.isNullOrEmpty()) {
                                selected = shortcutSelectedValue == value
                            } else {
                                selected = JSONObject(masterFormJson).readValue("shortcutContent") == value
                            }
                            val shortColor = item.readString("color")
                            // Colors longer than 8 characters lose the # and have their last two
                            // digits moved to the front, so #11223344 becomes #44112233. Shorter
                            // colors such as #112233 give null.
                            color = if (!shortColor.isNullOrEmpty() && shortColor.length > 8) {
                                val replace2 = shortColor.replace("#", "")
                                val substring = replace2.substring(0, replace2.length - 2)
                                val substring1 = replace2.substring(
                                    replace2.length - 2, replace2.length
                                )
                                "#$substring1$substring"
                            } else {
                                null
                            }
                        })
                    }
                }
                // 快捷内容
                return LCRadioBoxBean().apply {
                    code = FieldType.Radio.name
                    id = "shortcutContent"
                    fieldName = "shortcutContent"
                    direction = 2
                    editable = readBoolean("enable") == true
                    required = readBoolean("required") == true
                    title = readString("title")
                    this.items = items
                }
            }
        }
        return null
    }
}
