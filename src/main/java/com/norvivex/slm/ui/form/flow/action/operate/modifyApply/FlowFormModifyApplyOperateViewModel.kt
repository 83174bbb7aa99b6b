/*
 * Fills in the modify-apply variant of the shared operate view model. assembleFormLayoutConfig
 * reads identifiers from queryParameter, operateCode and extra, and passes them with the base
 * config to loadFormConfigFields. loadInputConfig parses optional input and shortcut beans, and
 * loadAllFormConfigs adds none. Submission runs dataSource.modifyApply(extra) inside
 * requestLiveData and returns its HttpResult as LiveData.
 */
package com.norvivex.slm.ui.form.flow.action.operate.modifyApply

import app.ext.requestLiveData
import androidx.lifecycle.LiveData
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONException
import org.json.JSONObject

class FlowFormModifyApplyOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {

    override suspend fun assembleFormLayoutConfig(baseConfig: JSONObject): List<BaseLowCodeBean> {
        val beans = arrayListOf<BaseLowCodeBean>()
        // Any of these values is null when queryParameter or extra is null, and it is passed on as
        // null.
        val appId = queryParameter?.appId
        val formCode = queryParameter?.formCode
        val operateCode = operateCode
        val dataId = extra?.dataId
        beans.addAll(loadFormConfigFields(baseConfig, appId, formCode, operateCode, dataId))
        return beans
    }

    @Throws(JSONException::class)
    override suspend fun loadInputConfig(baseConfig: JSONObject): List<BaseLowCodeBean> {
        val beans = arrayListOf<BaseLowCodeBean>()
        // Input comes before shortcut, and a null parse is left out, so the list holds zero, one
        // or two beans.
        val inputConfig = baseConfig.parseInputConfig()
        if (inputConfig != null) {
            beans.add(inputConfig)
        }
        val shortcutConfig = baseConfig.parseShortcutConfig()
        if (shortcutConfig != null) {
            beans.add(shortcutConfig)
        }
        return beans
    }

    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean> {
        return emptyList()
    }

    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<HttpResult<Any?>> {
        return requestLiveData {
            dataSource.modifyApply(extra)
        }
    }
}
