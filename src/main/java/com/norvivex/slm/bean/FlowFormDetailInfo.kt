/*
 * Holds one flow task's form detail: task, node and process ids, status, permission flag, people
 * id lists and buttons, with form fields kept as raw JSON. Member properties sit outside the
 * constructor, so they start null and must be set afterwards.
 */
package com.norvivex.slm.bean

import com.google.gson.JsonElement


data class FlowFormDetailInfo(
    val taskId: String?,
    val create_by: String?,
    val create_time: Long?,
    val nodeName: String?,
    val nodeId: String?,
    val nodeType: String?,
    val procInstId: String?,
    val processStatus: String?,
    val hasPermission: Boolean?,
    val flowType: String?,
    val sponsorList: List<String>?,
    val assistantList: List<String>?,
    val buttons: List<Button>?,
    val fields: JsonElement?
) {
    /**
     * 发起人
     */
    var starterMember: Member? = null

    /**
     * Starts null and is not derived from sponsorList ids by this class.
     */
    var sponsorMemberList: List<Member>? = null

    /**
     * 协助人员
     */
    var assistantMemberList: List<Member>? = null

    /**
     * Action and contentConfig stay loosely typed, contentConfig as raw JSON.
     */
    data class Button(
        val name: String?,
        val code: String?,
        val action: String?,
        val contentConfig: JsonElement?
    )
}
