/*
 * Reacts to a check change on one of the work-order dialog's buttons. Every event, checked or
 * unchecked, passes the current state of rbTime to the item binder. The button that becomes
 * checked is styled bold with the first text color, puts the dialog's layout in state 1 and
 * reloads data. A button that becomes unchecked only goes back to normal weight and the second
 * color.
 */
package app.attendance.workorder;

import kotlin.jvm.internal.Intrinsics;

import app.flow.ext.ViewColorExtKt;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.R;
import com.norvivex.slm.databinding.DialogAttendanceWorkOrderSelectBinding;
import com.norvivex.slm.dialog.attendance.AttendanceWorkOrderSelectDialog;

public final class AttendanceWorkOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AttendanceWorkOrderSelectDialog dialog;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AttendanceWorkOrderSelectDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        WorkOrderItemBinder binder = dialog.getAdapter2();
        DialogAttendanceWorkOrderSelectBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This runs before the branch, so the binder is updated on uncheck events too.
        binder.setShowCreateTime(binding.rbTime.isChecked());
        if (isChecked) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
            Intrinsics.checkNotNullExpressionValue(button, "rb");
            ViewColorExtKt.setTextViewColor(button, R.color.dialog_text_color1);
            MultiTypeLayout layout = dialog.getMultiTypeLayout();
            // When the layout is null, the state change is skipped but the reload below still
            // runs.
            if (layout != null) {
                layout.showOnly(1);
            }
            dialog.loadData(true);
        } else {
            button.setTypeface(Typeface.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(button, "rb");
            ViewColorExtKt.setTextViewColor(button, R.color.dialog_text_color2);
        }
    }

    public AttendanceWorkOrderCheckListener(AttendanceWorkOrderSelectDialog dialog) {
        this.dialog = dialog;
    }
}
