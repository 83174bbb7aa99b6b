/*
 * Pairs input and shortcut content with name fields; all default to null.
 */
package com.norvivex.slm.bean

class OperateContent(
        val inputContent: String? = null,
        val inputContentName: String? = null,
        val shortcutContent: String? = null,
        val shortcutContentName: String? = null
)
