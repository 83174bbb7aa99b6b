/*
 * Function object that forwards every Calendar it receives to the pager adapter's onDateClick.
 */
package app.calendar

import com.norvivex.slm.view.calendar.CalendarPagerAdapter
import java.util.Calendar

class CalendarDateAction(private val adapter: CalendarPagerAdapter) :

    (Calendar) -> Unit {

    override fun invoke(p: Calendar) {
        adapter.onDateClick(p)
    }
}
