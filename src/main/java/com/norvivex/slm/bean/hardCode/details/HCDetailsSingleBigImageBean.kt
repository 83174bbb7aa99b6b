package com.norvivex.slm.bean.hardCode.details

/**
 * A details row of a title and one large image, shown by HCDetailsSingleBigImageView.
 */
class HCDetailsSingleBigImageBean : BaseDetailsHardCodeBean() {
    /** The image's address: a web URL or a local file path. */
    var url: String = ""
}
