/*
 * Colors the dialog's selectedRadioButton on each check change: the fixed first text color when
 * the event is checked and the second text color otherwise. The button that raised the event only
 * supplies its checked state and is not itself restyled.
 */
package app.pull.select;

import kotlin.jvm.internal.Intrinsics;

import app.ext.CommonExtKt;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.norvivex.slm.R;
import com.norvivex.slm.databinding.DialogPullMultipleSelectBinding;
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog;

public final class PullMultipleSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PullMultipleSelectDialog dialog;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PullMultipleSelectDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogPullMultipleSelectBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The target always comes from the binding, whichever button raised the event.
        RadioButton selectedRadioButton = binding.selectedRadioButton;
        int color;
        if (isChecked) {
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Both branches resolve a color resource through the dialog's context on each call, so
            // the dialog must have a context when the event fires.
            color = CommonExtKt.getColor(context, R.color.dialog_fixed_text_color1);
        } else {
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            color = CommonExtKt.getColor(context, R.color.dialog_text_color2);
        }
        selectedRadioButton.setTextColor(color);
    }

    public PullMultipleSelectCheckListener(PullMultipleSelectDialog dialog) {
        this.dialog = dialog;
    }
}
