/*
 * Holds one FlowFormOperateRepository, created when each holder is constructed.
 */
package app.form.autofill.listener

import app.base.AppBaseConfig
import app.flow.form.operate.layout.FlowFormOperateRepository

class ListenerHolder : AppBaseConfig() {

    val repository: FlowFormOperateRepository = FlowFormOperateRepository()

}
