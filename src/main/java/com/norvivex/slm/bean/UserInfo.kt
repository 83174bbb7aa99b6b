package com.norvivex.slm.bean

import java.io.Serializable

/**
 * 用户信息
 *
 * @param tenantId 租户Id
 * @param token 用户token
 * @param account 登录账号
 * @param name 用户姓名
 * @param nickName 用户昵称
 * @param weChatName 微信名称
 * @param gender 性别
 * @param avatar 头像
 * @param birthday 出生日期
 * @param email 邮箱
 * @param phoneNum 手机号
 * @param dept 部门信息
 * @param workNo 工号
 * @param companyName 公司名称
 * @param companyLogo 公司logo
 * @param area 所属区域
 * @param role 角色信息
 * @param superior 上级信息
 * @param workStatus 上班状态
 * @param updateAll 是否修改过用户信息
 * @param verifyPhoneNum 是否认证手机号
 * @param verifyEmail 是否认证邮箱
 * @param weChatBind 是否绑定微信
 */
data class UserInfo(
    var tenantId: String? = null,
    var token: String?, // 用户信息登录唯一标识
    var id: String?,
    var account: String? = null,
    var name: String? = null,
    var nickName: String? = null,
    var weChatName: String? = null,
    var gender: Int = 0,
    var avatar: String? = null,
    var birthday: String? = null,
    var email: String? = null,
    var phoneNum: String? = null,
    var workNo: String? = null,
    var companyName: String? = null,
    var companyLogo: String? = null,
    var companySquareLogo: String? = null,
    var area: List<AreaBean>? = null,
    var dept: List<DeptBean>? = null,
    var role: List<RoleBean>? = null,
    var superior: List<SuperiorBean>? = null,
    var workStatus: Int = 0,
    var updateAll: Boolean = false,
    var verifyPhoneNum: Boolean = false,
    var verifyEmail: Boolean = false,
    var weChatBind: Boolean = false
) : Serializable {

    /**
     * Must stay Serializable because UserInfo is Serializable and holds a list of these, so
     * serializing a UserInfo with a non-serializable superior would throw
     * NotSerializableException. Every field has a default, so Kotlin also generates a no-argument
     * constructor, and an absent status reads as 0.
     */
    data class SuperiorBean(
        val id: String? = null,
        val name: String? = null,
        val status: Int = 0
    ) : Serializable
}
