/*
 * Builds the roll-back step of a flow form and submits it. The layout is loaded from form config
 * fields, keyed by the query parameter's appId and formCode, the inherited operateCode and the
 * extra's dataId. Input and shortcut configs are parsed from the same JSON. Submitting calls
 * rollBack on the data source with extra and returns the result as LiveData.
 */
package com.norvivex.slm.ui.form.flow.action.operate.rollBack

import androidx.lifecycle.LiveData
import app.ext.requestLiveData
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject

class FlowFormRollBackOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

    override suspend fun assembleFormLayoutConfig(json: JSONObject): List<BaseLowCodeBean> {
        val datas = ArrayList<BaseLowCodeBean>()
        val appId: String? = queryParameter?.appId
        val masterCode: String? = queryParameter?.formCode
        val dataId = extra?.dataId
        // Either key may be null when queryParameter or extra is null; the nulls are passed
        // through as they are.
        datas.addAll(loadFormConfigFields(json = json, appId, masterCode, operateCode, dataId))
        return datas
    }

    override suspend fun loadInputConfig(json: JSONObject): List<BaseLowCodeBean> {
        val datas = ArrayList<BaseLowCodeBean>()
        // Input configs go before shortcut configs, and a null parse adds nothing, so an empty
        // JSON gives an empty list.
        json.parseInputConfig()?.let {
            datas += it
        }
        json.parseShortcutConfig()?.let {
            datas += it
        }
        return datas
    }

    /**
     * No other form configs are loaded for this step.
     */
    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> {
        return emptyList()
    }

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>, configMap: HashMap<String, Any?>, formMap: HashMap<String,
                Any?>,
    ): LiveData<HttpResult<Any?>> {
        // The request is built from extra alone.
        return  requestLiveData { dataSource.rollBack(extra) }
    }
}
