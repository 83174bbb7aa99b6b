package app.attendance.workorder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.norvivex.slm.dialog.attendance.WorkOrderClockInDialog;

public final class WorkOrderClockInClickListener implements View.OnClickListener {
    public final Function1 click;
    public final WorkOrderClockInDialog dialog;
    @Override
    public final void onClick(View view) {
        Function1 click = this.click;
        BasePopupView popup = this.dialog;
        Intrinsics.checkNotNullParameter(click, "$click");
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The callback gets the clicked view and runs before dismiss on the popup. An exception
        // thrown by it means dismiss is never reached.
        click.invoke(view);
        popup.dismiss();
    }

    public WorkOrderClockInClickListener(Function1 click, WorkOrderClockInDialog dialog) {
        this.click = click;
        this.dialog = dialog;
    }
}
