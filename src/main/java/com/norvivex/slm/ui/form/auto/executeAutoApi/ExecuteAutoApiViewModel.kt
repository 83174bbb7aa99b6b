/*
 * Runs a form automation in two steps. It first loads form detail for the button's app, page and
 * task node and unwraps it into parameters. It then sends those parameters, with the data and flow
 * identifiers, to the flow operation repository.
 */
package com.norvivex.slm.ui.form.auto.executeAutoApi

import app.ext.unwrap
import form.detail.load.FormDetailRepository
import app.flow.form.operate.layout.FlowFormOperateRepository
import app.base.AppBaseConfig
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.vo.HttpResult

class ExecuteAutoApiViewModel: AppBaseConfig() {

    private val dataSource = FormDetailRepository()
    private val formRepository = FlowFormOperateRepository()

    /**
     * @param dataId 数据id
     * @param flowInstId 流程实例id
     * @param flowTaskNodeId 任务节点id
     */
    suspend fun executeAutomation(onceAutoApi: LowCodeFunctionButton?,
                                  dataId: String?, flowInstId: String?, flowTaskNodeId: String?) : HttpResult<Any?>{
        // A null button makes appId, pageCode and flowCode null, and a null dataId is sent as an
        // empty string.
        val result = dataSource.getInfo(onceAutoApi?.appId, onceAutoApi?.pageCode, flowTaskNodeId)
        val param = result.unwrap()
        return formRepository.executeAutomation(dataId.orEmpty(), flowInstId, onceAutoApi?.flowCode, param)
    }

}
