/*
 * Mutable holder of a Long time, optional data of any type, and a color resource id.
 */
package com.norvivex.slm.bean.date

import androidx.annotation.ColorRes
import com.norvivex.slm.R

class CalendarDate(
    var time:Long = 0,
    var data:Any? = null,
    @ColorRes var color:Int = R.color.calendar_red_point
)
