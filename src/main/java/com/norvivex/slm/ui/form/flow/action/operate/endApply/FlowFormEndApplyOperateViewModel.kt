/*
 * Supplies the early-end screen's form and submits it. The layout fields come from
 * loadFormConfigFields, keyed by app id, form code, operate code and data id. The input config
 * adds up to two entries, and submission calls dataSource.endApply with extra.
 */
package com.norvivex.slm.ui.form.flow.action.operate.endApply

import androidx.lifecycle.LiveData
import app.ext.requestLiveData
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject

/**
 * 申请单提前结束 ViewModel
 */
class FlowFormEndApplyOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

    override suspend fun assembleFormLayoutConfig(formJson: JSONObject): List<BaseLowCodeBean> {
        val appId = queryParameter?.appId
        val formCode = queryParameter?.formCode
        val dataId = extra?.dataId
        return ArrayList<BaseLowCodeBean>().apply {
            // Any of these keys is null here when queryParameter or extra is null, and it is
            // passed on as is.
            addAll(loadFormConfigFields(formJson, appId, formCode, operateCode, dataId))
        }
    }

    override suspend fun loadInputConfig(confJson: JSONObject): List<BaseLowCodeBean> =
        ArrayList<BaseLowCodeBean>().apply {
            // The input config goes before the shortcut. A null parse is skipped, so the list
            // holds zero to two items.
            confJson.parseInputConfig()?.also { formData ->
                add(formData)
            }
            confJson.parseShortcutConfig()?.also { shortcut ->
                add(shortcut)
            }
        }

    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> = emptyList()

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<HttpResult<Any?>> {
        return requestLiveData {
            dataSource.endApply(extra)
        }
    }
}
