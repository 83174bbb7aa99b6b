/*
 * Detail item holding a nullable list of files to display.
 */
package com.norvivex.slm.bean.hardCode.details

import com.norvivex.slm.bean.FileBean

class HCDetailsFileBean :BaseDetailsHardCodeBean() {
    var fileList:List<FileBean>? = null
}
