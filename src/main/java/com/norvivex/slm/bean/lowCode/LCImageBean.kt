/*
 * Image field holding file limits (by default size 20 and count Int.MAX_VALUE), format filters and
 * a nullable file list.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.FileBean

class LCImageBean : BaseLowCodeBean() {

    var limitFileSize: Int = 20
    var maxFileCount: Int = Int.MAX_VALUE
    var limitFormat: Boolean = false
    var limitFormatList: List<String>? = null

    var valueFileList: List<FileBean>? = null

}
