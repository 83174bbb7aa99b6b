package com.norvivex.slm.ui.lorvoDex

import com.norvivex.slm.view.calendar.CalendarView

/**
 * Sets the calendar up with its defaults (configure) and decides whether its pages can be swiped:
 * with both flags false the month and week pages change only through the arrow buttons.
 */
fun CalendarView.configure(monthScrollable: Boolean, weekScrollable: Boolean) {
    configure()
    vb.vp.isUserInputEnabled = monthScrollable || weekScrollable
}
