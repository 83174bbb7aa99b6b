/*
 * Maps a checkbox component's JSON metadata onto an LCCheckBoxBean, building its option list and
 * marking the preselected options. convertBean must build items before the defaultValue pass,
 * because that pass only sets the selected flag on items that already exist. applyMetadataValue
 * can later replace those defaults with stored values. Each prop uses a "type" string to pick the
 * sibling key, type + "Value", that holds the real setting.
 */
package app.lowcode.metadata

import app.ext.getAny
import app.ext.getBoolean
import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.logJsonError
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import org.json.JSONObject

class LCCheckBoxResolver : BaseMetadataResolver() {

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        val b = bean as LCCheckBoxBean
        val props = json.getJsonObject("props")
        run {
            val enableColor = props.getJsonObject("enableColor")
            val type = getString(enableColor, "type")
            b.enableColorValue = getBoolean(enableColor, type + "Value")
        }
        run {
            val options = props.getJsonObject("options")
            val type = getString(options, "type")
            b.items = ArrayList<OptionItem>().apply {
                val itemList = options.getJsonArray(type + "Value")
                for (i in 0 until itemList.length()) {
                    val item = itemList.getJsonObjectAt(i)
                    add(OptionItem().apply {
                        name = getString(item, "label")
                        value = getAny(item, "value")
                        selected = false
                        // Colors longer than eight characters are rotated, so "#11223344" becomes
                        // "#44112233"; shorter ones, such as "#112233", become null.
                        color = getString(item, "color")?.let { str ->
                            if (str.length > 8) {
                                // moves the last two hex digits to the front
                                str.replace("#", "").let {
                                    "#" + it.removeRange(0, it.length - 2) + it.removeRange(it.length - 2, it.length)
                                }
                            } else {
                                null
                            }
                        }
                    })
                }
            }
        }
        run {
            val direction = props.getJsonObject("direction")
            val type = getString(direction, "type")
            // Only "horizontal" maps to 0; any other string, or a missing one, gives 2.
            b.direction = when(getString(direction, type + "Value")) {
                "horizontal" -> {
                    0
                }
                else -> {
                    2
                }
            }
        }
        run {
            val defaultValue = json.getJsonArray("defaultValue")
            for (i in 0 until defaultValue.length()) {
                // A failing isNull or get is logged and treated as a null entry, so one bad
                // element does not stop the loop.
                val valueObj = try {
                    val present = try {
                        !defaultValue.isNull(i)
                    } catch (e: Throwable) {
                        logJsonError(e)
                        false
                    }
                    if (present) defaultValue.get(i) else null
                } catch (e: Throwable) {
                    logJsonError(e)
                    null
                }
                b.items.forEach { item ->
                    if (item.value == valueObj) {
                        item.selected = true
                    }
                }
            }
        }
    }

    override fun createBean(): BaseLowCodeBean {
        return LCCheckBoxBean()
    }

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        val b = bean as LCCheckBoxBean
        // A null or empty stored list leaves the defaults untouched. Otherwise each item is
        // cleared first and then selected again only if its value equals one of the stored values.
        value.valueCheckbox?.takeIf { it.isNotEmpty() }?.let { valueArray ->
            b.items.forEach { item ->
                item.selected = false
                valueArray.forEach { value ->
                    if (item.value == value) {
                        item.selected = true
                    }
                }
            }
        }
    }
}
