package com.norvivex.slm.bean

/**
 * A list row's action button: the function button it stands for plus the form it acts on.
 */
class LowCodeListButton {
    var code: String? = null
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var formQueryParameter: FormQueryParameter? = null
    var button: LowCodeFunctionButton? = null
}
