/*
 * Runnable that syncs a calendar view after its page changes. When the stored selection no longer
 * matches the adapter's current dates, it rebuilds the list of selected milliseconds and passes it
 * to the date-selected callback. It then resizes the pager to fit the page's number of weeks.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import com.norvivex.slm.view.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.res.ids.CollectionUtils.ViewUtils;
import android.view.ViewGroup;

public final class CalendarScrollTask implements Runnable {
    public final CalendarView calendarView;

    @Override
    public final void run() {
        CalendarView view = calendarView;
        Intrinsics.checkNotNullParameter(view, "this$0");
        List<Calendar> dates = view.getAdapter().getCurrentData();
        if (!view.isSameSelection(view.getSelectedMillis(), dates)) {
            List<Calendar> selectedDate = view.getSelectedDate();
            // Converts each selected Calendar into its epoch milliseconds; the same list is both
            // stored on the view and handed to the callback.
            ArrayList<Long> arrayList = new ArrayList<>(selectedDate.size());
            Iterator<Calendar> it = selectedDate.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf(it.next().getTimeInMillis()));
            }
            view.setSelectedMillis(arrayList);
            view.getDateSelectedCallback().invoke(arrayList);
        }
        List<Calendar> pageDates = view.getAdapter().getCurrentData();
        // six weeks of seven days when no dates are loaded
        int weeks = (pageDates == null ? 42 : pageDates.size()) / 7;
        ViewPager2 pager = view.getVb().vp;
        Intrinsics.checkNotNullExpressionValue(pager, "vb.vp");
        int total = ViewUtils.dp(38) * weeks;
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is dp(38) per week plus dp(4) for each gap between weeks; 35 dates give 5
        // weeks, so the height is dp(38)*5 plus dp(4)*4.
        params.height = ViewUtils.dp(4) * (weeks - 1) + total;
        pager.setLayoutParams(params);
    }

    public CalendarScrollTask(CalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
