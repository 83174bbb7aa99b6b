/*
 * Blank spacer detail item whose height in dp defaults to zero.
 */
package com.norvivex.slm.bean.hardCode.details

/**空白空间类别*/
class HCDetailsSpaceBean : BaseDetailsHardCodeBean() {
    var spaceHeightDp: Int = 0
}
