/*
 * Builds a department picker bean from a low-code component's JSON props and turns the chosen
 * departments into display entries. convertBean sets the hint and whether several departments may
 * be picked. applyMetadataValue sends the stored department values to the repository in one batch
 * request.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import app.ext.resultData
import app.form.cache.WrapCacheRequestRepository
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import org.json.JSONObject

/**
 * 描述：部门
 * */
class DepartmentValueSetter : BaseMetadataResolver() {
    private val departmentResolver = WrapCacheRequestRepository()

    override fun createBean(): BaseLowCodeBean {
        return LCDepartmentBean()
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, json: JSONObject) {
        bean as LCDepartmentBean
        val jsonProps = json.getJsonObject("props")
        // 提示文字
        jsonProps.getJsonObject("placeholder").apply {
            bean.hint = getString("${getString("type")}Value")
        }

        // 选择类型
        jsonProps.getJsonObject("mode").apply {
            val s = getString("${getString("type")}Value")
            // Only the exact string "multiple" enables multiple choice; any other mode, or a
            // missing one, gives single choice.
            bean.multipleChoice = s == "multiple"
        }
    }

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, json: JSONObject, value: MetadataDataValue) {
        return loadDepartmentList(bean as LCDepartmentBean, value)
    }

    /**
     * 获取部门名称列表
     *
     * @param value 值对象 */
    private suspend fun loadDepartmentList(bean: LCDepartmentBean, value: MetadataDataValue) {
        val vc = value.valueDepartment
        // Null or empty values return before any request is made.
        if (vc.isNullOrEmpty()) return

        // The first argument is passed as null, so only the department values go into the batch
        // request.
        departmentResolver.getBatchOrganizationInfo(null, vc).resultData().also { data ->
            val deptList = data?.deptInfo
            // A missing or empty deptInfo leaves valueDepartmentList as it was instead of clearing
            // it.
            if (deptList?.isNotEmpty() == true)
                bean.valueDepartmentList = deptList
        }
    }
}
