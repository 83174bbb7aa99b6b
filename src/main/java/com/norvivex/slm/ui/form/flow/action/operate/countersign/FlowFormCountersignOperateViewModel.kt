/*
 * Supplies the countersign step's form configuration and submission to the shared flow-operate
 * base. The layout config comes from loadFormConfigFields, keyed by app id, form code, operate
 * code and data id. The input config holds an input section and a shortcut section, each only when
 * it parses. The full config is a single required, multi-select member picker. Submitting passes
 * only fixedMap and extra to dataSource.countersign, and the result is returned as LiveData.
 */
package com.norvivex.slm.ui.form.flow.action.operate.countersign

import app.ext.requestLiveData
import app.ext.getStringRes
import app.lowcode.form.core.FieldType
import androidx.lifecycle.LiveData
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject

/**
 * 工作流加签操作视图模型。
 */
class FlowFormCountersignOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

  override suspend fun assembleFormLayoutConfig(origin: JSONObject): MutableList<BaseLowCodeBean> =
    mutableListOf<BaseLowCodeBean>().apply {
      addAll(
          loadFormConfigFields(
              origin,
              queryParameter?.appId,
              queryParameter?.formCode,
              operateCode,
              extra?.dataId
          )
      )
    }

  override suspend fun loadInputConfig(origin: JSONObject): MutableList<BaseLowCodeBean> =
    mutableListOf<BaseLowCodeBean>().apply {
      // Either parse may return null, and that entry is then skipped, so the list holds zero, one
      // or two beans.
      origin.parseInputConfig()?.let(::add)
      origin.parseShortcutConfig()?.let(::add)
    }
  override suspend fun loadAllFormConfigs(): MutableList<BaseLowCodeBean> =
    mutableListOf<BaseLowCodeBean>().apply {
      add(
          LCMemberBean().apply {
            appId = queryParameter?.appId
            formCode = queryParameter?.formCode
            // The picker's id and field name are fixed strings, not values read from the form
            // configuration.
            id = "candidateUsers"
            fieldName = "userId"
            getStringRes(R.string.the_signature_of_the_personnel).also { title = it }

            code = FieldType.Member.name
            required = true
            multipleChoice = true
          }
      )
    }

  override fun executeSubmit(
    fixedMap: HashMap<String, Any?>,
    configMap: HashMap<String, Any?>,
    formMap: HashMap<String, Any?>
  ): LiveData<HttpResult<Any?>> = requestLiveData { dataSource.countersign(fixedMap, extra) }
}
