package com.norvivex.slm.bean

import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import java.io.Serializable

/**
 * 工作日志 详情
 */
data class LorvoDexDetailsInfo(
    val id: String? = null,
    val name: String? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
    val customizedField: Content? = null,
    val customizedFieldData: Content? = null,
    val defRecipientList: List<String>? = null,
    val delete: Boolean? = null,
    val readUsers: List<String>? = null,
    val recipientCustom: String? = null,
    val recipientList: List<String>? = null,
    val unreadUsers: List<String>? = null,
    val templateId: String? = null,
    val update: Boolean? = null,
    val workServiceType: String? = null,

    var metadata: List<BaseLowCodeBean>? = null,
    var recipientMemberList:List<Member>? = null
) : Serializable {
    /**
     * Same fields as LorvoDexBean.Content but a separate type, so one cannot be passed where the
     * other is expected; copy widgets and value across.
     */
    data class Content(
        val widgets: List<JsonObject>? = null,
        val value: JsonObject? = null
    )
}
