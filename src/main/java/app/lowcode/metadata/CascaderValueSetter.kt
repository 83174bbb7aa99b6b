/*
 * Builds a cascader bean from a low-code component's JSON props, then fills in display info for
 * its stored value. convertBean reads each setting from an object under props, using the key
 * formed by a type string plus "Value". applyMetadataValue then fetches names for the stored
 * cascader entries from the repository. Both methods cast the bean they get, so they expect the
 * LCCascaderBean made by createBean.
 */
package app.lowcode.metadata

import app.ext.getInteger
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getBoolean
import app.ext.getJsonObject
import app.ext.getString
import app.ext.resultData
import app.form.cache.WrapCacheRequestRepository
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import org.json.JSONObject

/**
 * 描述：级联
 * */
class CascaderValueSetter : BaseMetadataResolver() {
    /**
     * Each setter instance holds its own repository, and loadValueCascade is its only user here.
     */
    private val cascadeResolver = WrapCacheRequestRepository()

    override fun createBean(): BaseLowCodeBean {
        return LCCascaderBean()
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        bean as LCCascaderBean
        val jsonProps = json.getJsonObject("props")
        // 提示文字
        jsonProps.getJsonObject("placeholder").apply {
            bean.hint = getString("${getString("type")}Value")
        }
        // 选择级数
        val jsonLevel = jsonProps.getJsonObject("level")
        // For example, if the level object's type is "fixed", the level is read from its
        // "fixedValue" key.
        bean.level = getInteger(jsonLevel, "${jsonLevel.getString("type")}Value")
        // 以下开关的取值键沿用 level 的 type
        // 是否可多选
        jsonProps.getJsonObject("isMultiple").apply {
            // Comparing with true turns a missing or null flag into false; the three switches
            // below do the same.
            bean.multipleChoice = getBoolean("${jsonLevel.getString("type")}Value") == true
        }
        // 是否选择到最后一级
        jsonProps.getJsonObject("isToLastLevel").apply {
            bean.isToLastLevel = getBoolean("${jsonLevel.getString("type")}Value") == true
        }
        // 是否显示级联层级
        jsonProps.getJsonObject("isShowLevel").apply {
            bean.isShowLevel = getBoolean("${jsonLevel.getString("type")}Value") == true
        }
        // 是否显示选项代码
        jsonProps.getJsonObject("isShowOptionCode").apply {
            bean.isShowOptionCode = getBoolean("${jsonLevel.getString("type")}Value") == true
        }
    }

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        return loadValueCascade(bean as LCCascaderBean, value)
    }

    /**
     * 获取级联名称对象
     *
     * @param value 值对象 */
    private suspend fun loadValueCascade(bean: LCCascaderBean, value: MetadataDataValue) {
        val vc = value.valueCascader
        // A null or empty cascader value returns without touching valueCascadeList, so any earlier
        // list stays on the bean.
        if (vc?.isNotEmpty() == true) {
            // When resultData() yields null, an empty list is stored, so a lookup that returns
            // nothing clears the list.
            bean.valueCascadeList = cascadeResolver.getCascadeInfo(bean.appId, bean.id, vc).resultData() ?: emptyList()
        }
    }
}
