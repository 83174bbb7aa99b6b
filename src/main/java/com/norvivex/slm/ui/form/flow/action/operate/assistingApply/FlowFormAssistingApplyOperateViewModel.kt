/*
 * Supplies the assisting-apply operation's form pieces and submit request to the shared flow-form
 * base view model. The layout fields come from loadFormConfigFields, keyed by app, form, operate
 * code and data id. The extra form holds one member field, and the submit wraps
 * dataSource.assistingApply in LiveData for the activity to observe.
 */
package com.norvivex.slm.ui.form.flow.action.operate.assistingApply

import androidx.lifecycle.LiveData
import app.ext.requestLiveData
import app.ext.getStringRes
import app.lowcode.form.core.FieldType
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject
import java.util.HashMap

class FlowFormAssistingApplyOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

    override suspend fun assembleFormLayoutConfig(jsonObject: JSONObject): List<BaseLowCodeBean> {
        val list = mutableListOf<BaseLowCodeBean>()
        // Any of these keys may be null when queryParameter or extra is unset. They are passed on
        // unchanged.
        val appId = queryParameter?.appId
        val formCode = queryParameter?.formCode
        val dataId = extra?.dataId

        val members = loadFormConfigFields(jsonObject, appId, formCode, operateCode, dataId)
        list.addAll(members)

        return list
    }

    override suspend fun loadInputConfig(jsonObject: JSONObject): List<BaseLowCodeBean> {
        val list = mutableListOf<BaseLowCodeBean>()

        // The shortcut entry is added before the input entry. Either one is skipped when its parse
        // returns null, so the list may hold zero, one or two items.
        jsonObject.parseShortcutConfig()?.let { list.add(it) }
        jsonObject.parseInputConfig()?.let { list.add(it) }

        return list
    }

    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> {
        val list = mutableListOf<BaseLowCodeBean>()

        // The field is of Member type and must have at least one choice made; more than one member
        // may be picked. It uses the same app and form keys as the layout.
        list.add(LCMemberBean().apply {
            this.appId = queryParameter?.appId
            this.formCode = queryParameter?.formCode
            id = "assistantList"
            fieldName = "assistantList"
            title = getStringRes(R.string.co_organiser)
            code = FieldType.Member.name
            multipleChoice = true // 多选
            required = true // 必填
        })

        return list
    }

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<HttpResult<Any?>> = requestLiveData {
        // Only fixedMap and extra reach the request; configMap and formMap are not sent.
        dataSource.assistingApply(fixedMap, extra)
    }
}
