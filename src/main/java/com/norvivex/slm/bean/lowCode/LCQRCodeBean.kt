/*
 * Carries text, which starts as an empty string rather than null, and a qrcode string.
 */
package com.norvivex.slm.bean.lowCode

class LCQRCodeBean: BaseLowCodeBean() {

    var text: String? = ""

    var qrcode: String? = null
}
