/*
 * Holds two shared lists of classification entries, one for work orders and one for follow-up
 * reports, and finds entries by code. The setters ignore null or empty input, so the earlier list
 * stays. Each lookup scans its list and returns the first entry whose code equals the argument, or
 * null.
 */
package com.norvivex.slm.bean

class WorkOrderType(
    val id: String? = null,//id
    val label: String? = null,//展示名称
    val value: String? = null,//值
    val code: String? = null, //分类编码
    val score: String? = null,//排序
    val i18nKey: String? = null,//国际化key
) {

    companion object {
        /**
         * 工单分类code和名称映射
         */
        private var workOrderTypes: List<WorkOrderType> = emptyList()

        /**
         * 报事分类code和名称映射
         */
        var flowUpTypes: List<WorkOrderType> = workOrderTypes

        fun setOrderTypes(list: List<WorkOrderType>?) {
            if (!list.isNullOrEmpty()){
                this.workOrderTypes = list
            }
        }

        /**
         * Renamed because the public var flowUpTypes already generates a JVM setter setFlowUpTypes
         * with this signature.
         */
        @JvmName("setFlowUpTypesFn")
        fun setFlowUpTypes(list: List<WorkOrderType>?) {
            if (!list.isNullOrEmpty()){
                this.flowUpTypes = list
            }
        }

        fun getFlowTypes(): List<WorkOrderType> {
            return flowUpTypes
        }

        fun getOrderTypes(): List<WorkOrderType> {
            return workOrderTypes
        }

        fun flowUpCodeOf(code: String?): WorkOrderType? {
            for (item: WorkOrderType in flowUpTypes) {
                if (item.code == code) {
                    return item
                }
            }
            return null
        }

        fun workOrderCodeOf(code: String?): WorkOrderType? {
            for (item: WorkOrderType in workOrderTypes) {
                if (item.code == code) {
                    return item
                }
            }
            return null
        }
    }

}
