package com.norvivex.slm.bean

/**
 * Every field is nullable; Route is also reused by the common-application bean.
 */
data class LayoutConfigForm(
    val appId: String?, // string 唯一标识
    val formCode: String?, // string 表单编号
    val name: String?, // string 名称
    val icon: String?, // string icon
    val iconColor: String?, // string icon颜色
    val appRoute: Route?, // object 路由
) {
    /**
     * urlScheme : string
     */
    data class Route(
        val urlScheme: String?, // string 路由地址
    )
}
