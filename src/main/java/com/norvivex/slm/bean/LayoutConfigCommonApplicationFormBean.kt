package com.norvivex.slm.bean

/**
 * @description： 常用应用的bean
 */

 data class LayoutConfigCommonApplicationFormBean(
     val id: String?,// string 唯一标识
     val name: String?,// string 名称
     val appId: String?, // sting appId，有或没有
     val code: String?,// string 表单编号
     val createBy: String?,// string 创建人
     val createTime: String?,// string 创建时间
     val icon: String?,// string 图标
     val iconColor: String?,// string 图标颜色
     val permissionId: String?,// string 权限id
     val type: String?,// string 类型
     val uid: String?,// string uid
     val updateTime: String?,// string 更新时间
     val appRoute: LayoutConfigForm.Route?,// 应用的 跳转地址 , 没有则为空

 )
