/*
 * Turns group metadata JSON into an LCGroupBean with collapse flags, a title and child beans.
 * createBean supplies the empty bean, and populateBean fills the common fields through the base
 * resolver and forces visibility on. convertBean reads props and children, and children take the
 * group's appId and formCode as they stand when it runs.
 */
package app.lowcode.metadata

import app.ext.getString
import app.ext.parseLowCodeBeans
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonArray
import app.ext.getJsonObject
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import org.json.JSONObject

class GroupResolver: BaseMetadataResolver() {
    override suspend fun convertBean(
        targetBean: BaseLowCodeBean,
        metadataJson: JSONObject
    ) {
        // The cast throws ClassCastException if any bean other than an LCGroupBean is passed in.
        val groupBean = targetBean as LCGroupBean
        parsingMetadata(groupBean, metadataJson)
    }

    override fun createBean(): BaseLowCodeBean {
        return LCGroupBean()
    }

    override suspend fun populateBean(targetBean: BaseLowCodeBean, metadataJson: JSONObject) {
        parsingCommonData(targetBean as LCGroupBean, metadataJson)
    }

    override suspend fun applyMetadataValue(
        targetBean: BaseLowCodeBean,
        metadataJson: JSONObject,
        value: MetadataDataValue
    ) {
        val groupBean = targetBean as LCGroupBean

    }

    private suspend fun parsingMetadata(targetBean: LCGroupBean, metadataJson: JSONObject) {
        val props = metadataJson.getJsonObject("props")

        val canCollapseJson = props.getJsonObject("canCollapse")
        val canCollapseType = getString(canCollapseJson, "type")
        // Each prop stores its value under a key built from its type, so a type of "text" is read
        // from "textValue". canCollapse is true only for the exact string "Y".
        val canCollapseValueKey = canCollapseType + "Value"
        val canCollapse = getString(canCollapseJson, canCollapseValueKey) == "Y"
        targetBean.unfold = canCollapse

        val defaultCollapseJson = props.getJsonObject("defaultCollapse")
        val defaultCollapseType = getString(defaultCollapseJson, "type")
        val defaultCollapseValueKey = defaultCollapseType + "Value"
        // This flag is inverted: defaultUnfold is true only when defaultCollapse holds "N", so "Y"
        // or any other value leaves defaultUnfold false.
        val defaultCollapse = getString(defaultCollapseJson, defaultCollapseValueKey) == "N"
        targetBean.defaultUnfold = defaultCollapse

        val children = metadataJson.getJsonArray("children")
        val childList = arrayListOf<BaseLowCodeBean>()
        // Inner arrays are parsed one by one and flattened in order into a single list.
        for (index in 0 until children.length()) {
            val childArray = children.getJSONArray(index)
            childList.addAll(parseLowCodeBeans(childArray, targetBean.dataId, targetBean.dataJson, level))
        }
        targetBean.children = childList

        val titleJson = props.getJsonObject("title")
        val titleType = getString(titleJson, "type")
        val titleValueKey = titleType + "Value"
        // The title uses the same type-plus-"Value" key lookup and is stored as the raw string.
        targetBean.title = getString(titleJson, titleValueKey)

        // 将bean的appId，formCode赋值给children
        targetBean.children?.forEach { child ->
            child.appId = targetBean.appId
            child.formCode = targetBean.formCode
        }
    }

    private suspend fun parsingCommonData(targetBean: LCGroupBean, metadataJson: JSONObject) {
        super.populateBean(targetBean, metadataJson)

        // Group bean 统一设为可见，创建时同样可见
        targetBean.visible = true
        targetBean.visibleWhenCreate = true
    }
}
