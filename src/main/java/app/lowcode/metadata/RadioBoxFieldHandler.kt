/*
 * Turns a radio-box component's JSON into an LCRadioBoxBean, then marks the chosen option from
 * stored metadata. convertBean builds the option items, colours, layout and display mode from
 * props, and seeds each item's selected flag from defaultValue. applyMetadataValue works on those
 * same bean.items, replacing the selection when valueRadio is present and copying valueRadioOther.
 */
package app.lowcode.metadata

import android.widget.LinearLayout
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getBoolean
import app.ext.getAny
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import org.json.JSONArray
import org.json.JSONObject

/***
 * 单选框
 */
class RadioBoxFieldHandler: BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean
    {
        return LCRadioBoxBean()
    }
    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        componentBean: JSONObject,
        metadataDataValue: MetadataDataValue
    )
    {
        bean as LCRadioBoxBean
        // A null valueRadio keeps the defaultValue-based flags. Otherwise every item is reset, so
        // only items equal to valueRadio stay selected, and none if nothing matches. When items is
        // null, nothing is changed.
        if (metadataDataValue.valueRadio!=null){
            //赋值选中值
            bean.items?.let { items ->
                for (item in items){
                    item.selected = item.value==metadataDataValue.valueRadio

                }
            }
        }
        // Null or empty text leaves any earlier valueRadioOther in place instead of clearing it.
        if (!metadataDataValue.valueRadioOther.isNullOrEmpty()){
            //赋值其他选项中存的值
            bean.valueRadioOther = metadataDataValue.valueRadioOther
        }
    }


    override suspend fun convertBean(bean: BaseLowCodeBean, componentBean: JSONObject)
    {
        //属性开始
        bean as LCRadioBoxBean
        val props: JSONObject = getJsonObject(componentBean,"props")
        //是否配置有效或无效文字颜色
        val enableColor: JSONObject = getJsonObject(props,"enableColor")
        // Each setting is read from a key made of its type string plus "Value", e.g. type "static"
        // gives "staticValue".
        bean.enableColorValue = getBoolean(enableColor, getString(enableColor, "type")+"Value")
        //默认选中项
        val defaultValue: Any? = getAny(componentBean,"defaultValue")
        //选项
        val resultList = mutableListOf<OptionItem>()
        val options: JSONObject = getJsonObject(props,"options")
        val list: JSONArray = getJsonArray(options, getString(options, "type")+"Value")
        for (i in 0 until list.length()){
            val object0: JSONObject = getJsonObjectAt(list,i)
            val item = OptionItem()
            item.name = getString(object0,"label")
            // org.json get throws when an option lacks a "value" key, and the exception leaves
            // convertBean.
            item.value = object0.get("value")
            // Kotlin == uses equals, so an Integer 1 does not match a String "1".
            item.selected = defaultValue==item.value
            //颜色
            item.color = getString(object0,"color")?.let {
                // Strings of 8 characters or fewer become null. Longer ones move their last two
                // characters to the front, e.g. "#11223344" becomes "#44112233".
                if (it.isNotEmpty() && it.length > 8){
                    val newColor = it.replace("#","")
                    "#${newColor.substring(newColor.length-2,newColor.length)}${newColor.substring(0,newColor.length-2)}"
                }else{
                    null
                }
            }
            resultList.add(item)
        }
        bean.items = resultList
        //布局方向(vertical,horizontal)
        val direction: JSONObject = getJsonObject(props,"direction")
        val directionValue: String? = getString(direction, getString(direction, "type")+"Value")
        if (directionValue == "horizontal") {
            bean.direction = LinearLayout.HORIZONTAL
        } else {
            // Any value other than "horizontal", including a missing one, stores 2.
            bean.direction = 2
        }
        //显示方式
        val formatType: JSONObject = getJsonObject(props,"formatType")
        // A missing display mode falls back to "tile".
        bean.formatType = getString(formatType, getString(formatType, "type")+"Value") ?: "tile"
    }
}
