/*
 * Recolours the text of the dialog's rbForm button when the checked state changes. The checked
 * state uses dialog_fixed_text_color1 and the unchecked state uses dialog_text_color2, each
 * resolved through the dialog's context at the moment of the change.
 */
package app.taltenor.coroutine;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ext.CommonExtKt;
import com.norvivex.slm.R;
import com.norvivex.slm.databinding.DialogSelectTalteNorBinding;
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog;

public final class RadioColorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SelectTalteNorDialog dialog;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The binding is read from the dialog on every event, and the compoundButton argument is
        // ignored; the button recoloured is always rbForm.
        DialogSelectTalteNorBinding binding = this.dialog.binding;
        RadioButton radioButton = binding.rbForm;
        int color;
        // 选中时使用高亮文字颜色，否则使用普通文字颜色
        if (isChecked) {
            Context context = this.dialog.getContext();
            color = CommonExtKt.getColorCompat(context, R.color.dialog_fixed_text_color1);
        } else {
            Context context = this.dialog.getContext();
            color = CommonExtKt.getColorCompat(context, R.color.dialog_text_color2);
        }
        radioButton.setTextColor(color);
    }

    public RadioColorCheckListener(SelectTalteNorDialog dialog) {
        this.dialog = dialog;
    }
}
