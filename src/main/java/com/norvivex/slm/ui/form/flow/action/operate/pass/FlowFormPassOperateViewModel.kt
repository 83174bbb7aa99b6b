/*
 * Supplies the form parts and the submit call for a pass operation. It has no base configs. Layout
 * fields are loaded from the query parameter's app id and form code, the operate code and extra's
 * data id, plus optional input and shortcut configs. Submit sends extra to dataSource.pass.
 */
package com.norvivex.slm.ui.form.flow.action.operate.pass

import androidx.lifecycle.LiveData
import app.ext.toLiveData
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject

class FlowFormPassOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

  override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> = emptyList()

  override suspend fun assembleFormLayoutConfig(jsonObject: JSONObject): List<BaseLowCodeBean> {
    val configs = ArrayList<BaseLowCodeBean>()
    // Any of these ids may be null when queryParameter or extra is missing; they are passed on as
    // they are.
    val mAppId = queryParameter?.appId
    val mFormCode = queryParameter?.formCode
    val mOperateCode = operateCode
    val mDataId = extra?.dataId

    configs.addAll(
      loadFormConfigFields(
        jsonObject, mAppId, mFormCode, mOperateCode, mDataId
      )
    )
    return configs
  }

  override suspend fun loadInputConfig(jsonObject: JSONObject): List<BaseLowCodeBean> {
    val configs = ArrayList<BaseLowCodeBean>()

    // Each parser may return null, so the list has zero, one or two entries, with input before
    // shortcut.
    jsonObject.parseInputConfig()?.let { configs.add(it) }
    jsonObject.parseShortcutConfig()?.let { configs.add(it) }

    return configs
  }

  override fun executeSubmit(
    fixedMap: HashMap<String, Any?>,
    configMap: HashMap<String, Any?>,
    formMap: HashMap<String, Any?>
  ): LiveData<HttpResult<Any?>> {
    // None of the three maps is read; only extra goes into the request.
    return toLiveData { dataSource.pass(extra) }
  }
}
