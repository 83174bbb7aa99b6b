/*
 * Builds the appraise form and sends its submission. The template app id and model code from the
 * config's appraiseConfig object are used to fetch metadata, whose config widgets become the
 * form's beans. Input and full-form configs are always empty, so the layout comes only from that
 * metadata.
 */
package com.norvivex.slm.ui.form.flow.action.operate.appraise

import androidx.lifecycle.LiveData
import app.ext.parseLowCodeBeans
import app.ext.getJsonObject
import app.ext.getString
import app.ext.requestLiveData
import app.ext.unwrapData
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import org.json.JSONObject

class FlowFormAppraiseOperateViewModel : AbsFlowFormOperateViewModel<HttpResult<Any?>>() {
    private var templateAppId: String? = null
    private var templateModelCode: String? = null
    /**
     * Returns an empty list when the metadata, its widgets or the parse result is null.
     */
    override suspend fun assembleFormLayoutConfig(config: JSONObject): List<BaseLowCodeBean> {
        val appraiseConfig = config.getJsonObject("appraiseConfig")
        templateAppId = appraiseConfig.getString("templateAppId")
        templateModelCode = appraiseConfig.getString("templateModelCode")
        val metaData = dataSource.getMetadata(templateAppId, templateModelCode).unwrapData()
        val configWidgets =
            metaData?.getConfigWidgets() ?: return emptyList()
        return parseLowCodeBeans(
            configWidgets,
            extra?.dataId,
            operateCode
        )?:emptyList()
    }

    override suspend fun loadInputConfig(config: JSONObject): List<BaseLowCodeBean>
            = emptyList()
    override suspend fun loadAllFormConfigs(): List<BaseLowCodeBean>
            = emptyList()

    /**
     * The three maps are ignored. The request sends the process log's variables, procInstId, the
     * query's formCode and appId instead. Any of these is passed as null when extra, processLog or
     * queryParameter is missing.
     */
    override fun executeSubmit(
        fixedMap: HashMap<String, Any?>,
        configMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<HttpResult<Any?>> {
        return requestLiveData {
            val variables = extra?.processLog?.operateContent?.get("variables")
            val formCode = queryParameter?.formCode
            val procInstId = extra?.processLog?.procInstId
            val appId = queryParameter?.appId
            dataSource.appraise(variables, formCode, procInstId, appId)
        }
    }
}
