/*
 * Turns grid metadata JSON into an LCGridBean. createBean supplies the empty bean, and
 * populateBean fills the common fields through the base resolver and then forces the bean visible.
 * convertBean builds the child beans, and each child takes the grid's appId and formCode as they
 * stand at that moment.
 */
package app.lowcode.metadata

import app.ext.parseLowCodeBeans
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonArray
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGridBean
import org.json.JSONObject

class GridResolver: BaseMetadataResolver() {
    override suspend fun convertBean(
        targetBean: BaseLowCodeBean,
        metadataJson: JSONObject
    ) {
        // The cast throws ClassCastException if any bean other than an LCGridBean is passed in.
        val gridBean = targetBean as LCGridBean
        parsingMetadata(gridBean, metadataJson)
    }

    override fun createBean(): BaseLowCodeBean {
        return LCGridBean()
    }

    override suspend fun populateBean(targetBean: BaseLowCodeBean, metadataJson: JSONObject) {
        parsingCommonData(targetBean as LCGridBean, metadataJson)
    }

    override suspend fun applyMetadataValue(
        targetBean: BaseLowCodeBean,
        metadataJson: JSONObject, value: MetadataDataValue
    ) {
        val gridBean = targetBean as LCGridBean
    }

    private suspend fun parsingMetadata(targetBean: LCGridBean, metadataJson: JSONObject) {
        // children is an array of arrays. Each inner array is parsed on its own with the grid's
        // dataId, dataJson and level, and the results are flattened into one list, so inner arrays
        // of 2 and 3 entries give 5 children.
        val children = metadataJson.getJsonArray("children")

        val childList = arrayListOf<BaseLowCodeBean>()
        for (index in 0 until children.length()) {
            val childArray = children.getJSONArray(index)
            childList.addAll(parseLowCodeBeans(childArray, targetBean.dataId, targetBean.dataJson, level))
        }
        targetBean.children = childList

        // 将bean的appId，formCode赋值给children
        targetBean.children?.forEach { child ->
            child.appId = targetBean.appId
            child.formCode = targetBean.formCode
        }
    }

    private suspend fun parsingCommonData(targetBean: LCGridBean, metadataJson: JSONObject) {
        super.populateBean(targetBean, metadataJson)

        // Grid bean 统一设为可见，创建时同样可见
        targetBean.visible = true
        targetBean.visibleWhenCreate = true
    }
}
