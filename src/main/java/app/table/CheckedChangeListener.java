/*
 * Keeps a check box's background and text colors in step with its checked state, choosing one
 * color pair per state each time the state changes.
 */
package app.table;

import app.flow.ext.ViewColorExtKt;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvivex.slm.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only this box is recolored, not the button passed to the callback, so the listener must be
     * attached to the same box it was built with.
     */
    public final CheckBox box;

    public CheckedChangeListener(CheckBox box) {
        this.box = box;
    }

    // Switches the check box between the selected and unselected table colors.
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ViewColorExtKt.setViewBackgroundColor(this.box, checked ? R.color.view_table_bg_y : R.color.view_table_bg_n);
        // The unchecked text falls back to the shared text_color2 rather than a table-specific
        // color.
        ViewColorExtKt.setTextViewColor(this.box, checked ? R.color.view_table_text_y : R.color.text_color2);
    }
}
