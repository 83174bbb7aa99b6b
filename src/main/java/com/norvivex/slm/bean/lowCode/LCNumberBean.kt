/*
 * Extends BaseLowCodeBean with numeric text, integer range bounds, left and right units, and
 * settings for thousands separators and decimal places, all starting null.
 */
package com.norvivex.slm.bean.lowCode

class LCNumberBean: BaseLowCodeBean() {

    var text: String? = null

    var hint: String? = null

    var maxRange: Int? = null

    var minRange: Int? = null

    var leftUnit: String? = null

    var rightUnit: String? = null

    var inputFormat: InputFormat? = null

    /**
     * [值类型：boolean] 是否显示千分符
     */
    var showThousands: Boolean? = null


    /**
     * [值类型：boolean] 是否显示小数数位
     */
    var showDecimalPlace: Boolean? = null

    /**
     * [值类型：int] 小数数位
     */
    var decimalPlace: Int? = null

    /**
     * This class is nested in LCNumberBean, so it is a separate type from
     * LCMultipleTextBean.InputFormat even though its fields are the same.
     */
    data class InputFormat(val type : String?, val regexp: String?, val errorMsg: String?)
}
