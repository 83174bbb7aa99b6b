/*
 * Supplies the turn-over form and submits it. loadAllFormConfigs defines a single required member
 * field, while assembleFormLayoutConfig and loadInputConfig turn the server's form JSON into
 * beans. executeSubmit sends the request through dataSource.turnOver and returns it as LiveData
 * for the activity to observe. queryParameter, extra, operateCode and dataSource are inherited
 * from the base view model.
 */
package com.norvivex.slm.ui.form.flow.action.operate.turnOver

import app.ext.getStringRes
import app.ext.requestLiveData
import app.lowcode.form.core.FieldType
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import androidx.lifecycle.LiveData
import org.json.JSONException
import org.json.JSONObject

class FlowFormTurnOverOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {
    override suspend fun assembleFormLayoutConfig(formData: JSONObject): List<BaseLowCodeBean> {
        val list = ArrayList<BaseLowCodeBean>()
        // Fields are looked up by appId, formCode, operateCode and dataId. A null queryParameter
        // or extra passes null for its values.
        list += loadFormConfigFields(
            formData,
            queryParameter?.appId,
            queryParameter?.formCode,
            operateCode,
            extra?.dataId
        )
        return list
    }

    @Throws(JSONException::class)
    override suspend fun loadInputConfig(formData: JSONObject): List<BaseLowCodeBean> {
        val list = ArrayList<BaseLowCodeBean>()
        // Input config comes before shortcut config, and each is added only when its parse returns
        // non-null, so the list holds zero to two beans.
        formData.parseInputConfig()?.let { list.add(it) }
        formData.parseShortcutConfig()?.let { list.add(it) }
        return list
    }

    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> {
        val list = ArrayList<BaseLowCodeBean>()
        val memberBean = LCMemberBean().apply {
            appId = queryParameter?.appId
            formCode = queryParameter?.formCode

            // id and fieldName share the key candidateUsers. The Member code and required = true
            // make this a mandatory member picker.
            id = "candidateUsers"
            fieldName = "candidateUsers"
            title = getStringRes(R.string.transfer_of_personnel)
            code = FieldType.Member.name

            required = true
        }
        list.add(memberBean)
        return list
    }

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<HttpResult<Any?>> {
        // The request is built from fixedMap and extra alone.
        return requestLiveData { dataSource.turnOver(fixedMap, extra) }
    }
}
