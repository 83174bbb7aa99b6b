/*
 * Serializable flow form operation payload: a nested process log, data and task ids, and untyped
 * variables.
 */
package com.norvivex.slm.bean

import java.io.Serializable

class FlowFormOperateExtra : Serializable {
    var processLog: ProcessLog? = null
    var dataId: String? = null
    var taskId: String? = null
    var variables: Any? = null

    data class ProcessLog(
        var buttonCode: String? = null,
        var buttonName: String? = null,
        var procInstId: String? = null,
        var procNodeName: String? = null,
        var taskInstId: String? = null
    ) : Serializable {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it.
         */
        var operateContent: HashMap<String, Any?>? = null
    }
}
