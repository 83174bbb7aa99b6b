/*
 * Builds a tab container bean. The common fields are filled first, with tabs always visible on
 * create. The props then give the detail-display flag and the tab list. The children array is
 * split by position, so each tab parses its own child beans with this bean's dataId, dataJson and
 * level.
 */
package app.lowcode.metadata

import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.fromJson
import app.ext.getAny
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.logJsonError
import app.ext.parseLowCodeBeans
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTabBean
import org.json.JSONArray
import org.json.JSONObject

class LCTabResolver : BaseMetadataResolver() {

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        obj: JSONObject,
        value: MetadataDataValue,
    ) {
        bean as LCTabBean // 分页卡无需在此处理数据值
    }

    override fun createBean() = LCTabBean()

    override suspend fun populateBean(bean: BaseLowCodeBean, obj: JSONObject) {
        this.parsingCommonData(bean as LCTabBean, obj)
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        this.parsingMetadata(bean as LCTabBean, obj)
    }

    suspend fun parsingCommonData(bean: LCTabBean, obj: JSONObject) {
        // The flag is set after the base fill, so the base step cannot overwrite it.
        super.populateBean(bean, obj)
        // 分页卡在创建时始终可见
        bean.visibleWhenCreate = true
    }

    suspend fun parsingMetadata(bean: LCTabBean, obj: JSONObject) {
        val props = obj.getJsonObject("props")
        val displayByDetailEnv = props.getJsonObject("displayByDetailEnv")
        // Only a Boolean true counts; a string "true", null or any other value leaves the flag
        // false.
        bean.displayByDetailEnv = displayByDetailEnv.getAny(
            getString(displayByDetailEnv, "type") + "Value"
        ) == true
        // 获取分页卡实体
        val tabList = props.getJsonObject("tabList")
        val jsonArray =
            tabList.getJsonArray(getString(tabList, "type") + "Value")
        val tabs = mutableListOf<LCTabBean.Tab>()
        for (i in 0 until jsonArray.length()) {
            // Entries whose JSON does not map to a Tab come back null and are skipped.
            val tab = jsonArray.opt(i).toString()
            (tab fromJson LCTabBean.Tab::class.java)?.let { tabs += it }
        }
        bean.tabs = tabs
        // 在读取完分页卡数据后，解析他们的children
        obj.getJsonArray("children").apply {
            // 给每个tab进行解析
            tabs.forEachIndexed { index, tabItem ->
                val tabIndexChildren = try {
                    // Entry index of children holds the child array for the tab at that index;
                    // isNull is also true past the array end, so extra tabs get no children.
                    if (!isNull(index)){
                        getJSONArray(index)
                    } else {
                        JSONArray()
                    }
                } catch (ex: Throwable) {
                    // An entry that is not an array makes getJSONArray throw; the error is logged
                    // and the tab gets an empty child list.
                    logJsonError(ex)
                    JSONArray()
                }
                // 给tab进行children解析，保存进tabItem.children
                tabItem.children = parseLowCodeBeans(
                    tabIndexChildren, bean.dataId, bean.dataJson, level
                )
            }
        }
    }
}
