/*
 * Turns the monthly read-status response into red calendar markers on the list fragment. On
 * success, entries whose read flag is exactly false are kept, and each becomes a CalendarDate for
 * its day with the red-point colour. The result replaces the calendar's dates. On failure the
 * message is shown as a centred icon toast when toasts are allowed and the message is non-empty.
 */
package app.lorvodex.adapter;

import androidx.lifecycle.Observer;

import app.support.outline.text.TextHelper;
import app.config.AppConfig;
import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.LorvoDexMonthRead;
import com.norvivex.slm.bean.date.CalendarDate;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentLorvoDexManagementListBinding;
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LorvoDexCalendarObserver implements Observer<HttpResult<List<LorvoDexMonthRead>>> {

    public final LorvoDexManagementListFragment fragment;

    public LorvoDexCalendarObserver(LorvoDexManagementListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HttpResult<List<LorvoDexMonthRead>> paperMonthReadHttpResult) {
        HttpResult<List<LorvoDexMonthRead>> it = paperMonthReadHttpResult;
        LorvoDexManagementListFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isSuccessful()) {
            List<LorvoDexMonthRead> data = it.getData();
            List<? extends CalendarDate> calendarDateList = null;
            if (data != null) {
                List<LorvoDexMonthRead> unReadList = new ArrayList<>();
                for (Object element : data) {
                    // Comparing with Boolean.FALSE excludes both true and null flags, so only
                    // entries that are explicitly unread get a marker.
                    if (Intrinsics.areEqual(((LorvoDexMonthRead) element).getRead(), Boolean.FALSE)) {
                        unReadList.add((LorvoDexMonthRead) element);
                    }
                }
                // The size is the unread list's size, since it is a Collection.
                Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unReadList, 10));

                for (LorvoDexMonthRead monthRead : unReadList) {
                    Long day = monthRead.getDay();
                    // A null day becomes 0L instead of being skipped, so that entry still yields a
                    // marker at value 0.
                    destination.add(new CalendarDate(day == null ? 0L : day, null, R.color.calendar_red_point));
                }
                calendarDateList = (List) destination;
            }
            // This is null only when the response data was null. The calendar then receives an
            // empty list instead of null.
            if (calendarDateList == null) {
                calendarDateList = (List) EmptyList.INSTANCE;
            }
            FragmentLorvoDexManagementListBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.calendarView.setCalendarDates((List) calendarDateList);
        } else {
            String msg = it.getMsg();
            // Null and empty messages are both suppressed, so "" shows nothing.
            if (AppConfig.canShowToast() && !(msg == null || msg.length() == 0)) {// 提示错误信息
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
