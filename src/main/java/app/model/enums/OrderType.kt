/*
 * Maps each order kind to the string code it carries.
 */
package app.model.enums

enum class OrderType(val type: String) {
    WORK_ORDER("travel"), // 工单
    FLOW_UP("follow")// 跟单
}
