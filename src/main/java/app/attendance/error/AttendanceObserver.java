/*
 * Handles an attendance HttpResult. On success it shows the content and shows or hides the
 * make-card entry based on the view model's dialog items. It may then move the shared tab index
 * from 0 to 1 and posts a SelectTabRunnable to select that tab. On failure it shows the empty
 * state and a toast with the result's message.
 */
package app.attendance.error;

import android.view.View;

import androidx.lifecycle.Observer;

import app.res.ids.CollectionUtils.ViewUtils;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityAttendanceBinding;
import com.norvivex.slm.ui.attendance.AttendanceActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AttendanceObserver implements Observer {
    public final AttendanceActivity activity;
    /**
     * This mutable index is shared: the same IntRef object is handed to SelectTabRunnable, so a
     * change made here is the value that runnable reads.
     */
    public final Ref.IntRef tabIndex;

    public AttendanceObserver(AttendanceActivity attendanceActivity, Ref.IntRef intRef) {
        this.activity = attendanceActivity;
        this.tabIndex = intRef;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AttendanceActivity activity = this.activity;
        Ref.IntRef tabIndex = this.tabIndex;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tabIndex, "$tabIndex");
        if (httpResult.isSuccessful()) {
            activity.showContent();
            View makeCardView = activity.mTvMakeCard;
            if (makeCardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvMakeCard");
                throw null;
            }
            Collection makeCardList = activity.getViewModel().getDialogItems();
            // The make-card entry is only shown when the list has items
            boolean isEmpty = makeCardList == null || makeCardList.isEmpty();
            // An empty or null make-card list hides the entry; otherwise it is shown.
            makeCardView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

            // Only the default first tab is moved. When the index is 0 and getReached() is true,
            // it becomes 1, and any other index is left as it is.
            if (tabIndex.element == 0 && activity.getViewModel().getReached()) {
                tabIndex.element = 1;
            }

            ActivityAttendanceBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tab selection is posted to the pager's message queue, so it runs after the current
            // pass and uses the index as it stands at that time.
            binding.vpAttendance.post(new SelectTabRunnable(activity, tabIndex));
        } else {
            activity.showEmpty();
            ViewUtils.showToast(httpResult.getMsg());
        }
    }
}
