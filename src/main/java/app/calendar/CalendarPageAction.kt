/*
 * Forwards every received Calendar to the adapter's onDateClick, exactly as CalendarDateAction
 * does.
 */
package app.calendar

import com.norvivex.slm.view.calendar.CalendarPagerAdapter
import java.util.Calendar

class CalendarPageAction(private val adapter: CalendarPagerAdapter) :

    (Calendar) -> Unit {

    override fun invoke(p: Calendar) {
        adapter.onDateClick(p)
    }
}
