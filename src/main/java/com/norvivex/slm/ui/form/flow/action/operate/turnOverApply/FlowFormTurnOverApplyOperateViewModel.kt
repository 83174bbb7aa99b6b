/*
 * Supplies the field layout and the submission for the turn-over-apply operation on a flow form.
 * Three suspend loaders turn JSON or fixed definitions into BaseLowCodeBean lists, each built in a
 * fresh mutable list. executeSubmit sends the operation through dataSource and returns the
 * HttpResult as LiveData for the activity.
 */
package com.norvivex.slm.ui.form.flow.action.operate.turnOverApply

import androidx.lifecycle.LiveData
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import app.ext.getStringRes
import app.ext.requestLiveData
import app.lowcode.form.core.FieldType
import org.json.JSONException
import org.json.JSONObject

class FlowFormTurnOverApplyOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

    override suspend fun assembleFormLayoutConfig(json: JSONObject): List<BaseLowCodeBean> {
        val mutableList = mutableListOf<BaseLowCodeBean>()

        // The app id and form code come from queryParameter and the data id from extra; if either
        // of these is null, nulls are passed on.
        val list = loadFormConfigFields(
            json,
            queryParameter?.appId,
            queryParameter?.formCode,
            operateCode,
            extra?.dataId
        )

        mutableList.addAll(list)

        return mutableList
    }

    @Throws(JSONException::class)
    override suspend fun loadInputConfig(json: JSONObject): List<BaseLowCodeBean> {
        val mutableList = mutableListOf<BaseLowCodeBean>()

        // Input entries come before shortcut entries. A parser that returns null adds nothing, so
        // the result can be an empty list.
        json.parseInputConfig()?.let { mutableList += it }
        json.parseShortcutConfig()?.let { mutableList += it }

        return mutableList
    }

    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> {
        val mutableList = mutableListOf<BaseLowCodeBean>()

        // Two member fields are defined here: the sponsor list, which is required, and the
        // co-organiser list, which is optional.
        LCMemberBean().apply {
            appId = queryParameter?.appId
            formCode = queryParameter?.formCode
            id = "sponsorList"
            fieldName = "sponsorList"
            title = getStringRes(R.string.sponsor)
            code = FieldType.Member.name
            required = true
        }.let { mutableList += it }

        LCMemberBean().apply {
            appId = queryParameter?.appId
            formCode = queryParameter?.formCode
            id = "assistantList"
            fieldName = "assistantList"
            title = getStringRes(R.string.co_organiser)
            code = FieldType.Member.name
            required = false
        }.let { mutableList += it }

        return mutableList
    }

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>,
    ): LiveData<HttpResult<Any?>> = requestLiveData {
        // The request carries fixedMap together with extra.
        dataSource.turnOverApply(fixedMap, extra)
    }
}
