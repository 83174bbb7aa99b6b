/*
 * Date-time field with a hint, a display pattern (YMDHM by default) and a nullable Long value.
 */
package com.norvivex.slm.bean.lowCode

import app.model.enums.DateTimePattern

class LCDateTimeBean : BaseLowCodeBean() {

    var hint: String? = null
    var format: DateTimePattern = DateTimePattern.YMDHM
    var value: Long? = null

}
