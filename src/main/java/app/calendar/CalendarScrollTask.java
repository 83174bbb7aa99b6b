package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import com.norvivex.slm.view.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.res.ids.CollectionUtils.ViewUtils;
import app.widget.PagerScroller;

public final class CalendarScrollTask implements Runnable {
    public final CalendarView calendarView;

    @Override
    public final void run() {
        CalendarView view = calendarView;
        Intrinsics.checkNotNullParameter(view, "this$0");
        List<Calendar> dates = view.adapter.getCurrentDates();
        // Only a changed selection is stored and reported, so an unchanged one does not fire the
        // callback again.
        if (!view.isSameSelection(view.selectedMillis, dates)) {
            List<Calendar> selectedDate = view.getSelectedDate();
            ArrayList<Long> arrayList = new ArrayList<>(ViewUtils.collectionSizeOrDefault(selectedDate, 10));
            Iterator<Calendar> it = selectedDate.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf(it.next().getTimeInMillis()));
            }
            view.selectedMillis = arrayList;
            view.dateSelectedCallback.invoke(arrayList);
        }
        List<Calendar> pageDates = view.adapter.getDates();
        // six weeks of seven days when no dates are loaded
        int weeks = (pageDates == null ? 42 : pageDates.size()) / 7;
        ViewPager2 pager = view.binding.vp;
        Intrinsics.checkNotNullExpressionValue(pager, "vb.vp");
        // The height is 38dp per week row plus 4dp between rows. For 6 weeks that is 6*38 + 5*4 =
        // 248dp.
        int total = ViewUtils.dp(38) * weeks;
        PagerScroller.scrollTo(pager, -1, ViewUtils.dp(4) * (weeks - 1) + total);
    }

    public CalendarScrollTask(CalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
