/*
 * Restyles a ThemeEditText when it gains or loses focus, then relays each event to the edit text's
 * focusChangeListeners. Gaining focus sets the state to FOCUS, applies the focus text and hint
 * colors, and installs a new rounded GradientDrawable. Losing focus restyles according to the
 * current text. In the DISABLED state, the colors and background are left untouched.
 */
package app.ui.theme.focus;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.mitara.app.view.text.ThemeEditText;

public final class ThemeEditTextFocusListener implements View.OnFocusChangeListener {
    public final ThemeEditText editText;
    public ThemeEditTextFocusListener(ThemeEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ThemeEditText text = this.editText;
        if (text.state != ThemeEditText.ThemeEditTextState.DISABLED) {
            if (hasFocus) {
                text.state = ThemeEditText.ThemeEditTextState.FOCUS;
                text.setTextColor(text.getFocusTextColor());
                text.setHintTextColor(text.getFocusTextHintColor());
                text.setBackgroundResource(0);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(text.getRadius());
                // A color of 0 counts as unset, so that fill or frame is simply not drawn.
                if (text.getFocusFillColor() != 0)
                    drawable.setColor(text.getFocusFillColor());
                if (text.getFocusFrameColor() != 0)
                    drawable.setStroke((int) text.getFrameSize(), text.getFocusFrameColor());
                text.setBackground(drawable);
            } else {
                // Null or empty text goes to updateStyleByText, and any other text gets
                // applyFinishStyle.
                CharSequence charSequence = text.getText();
                if (charSequence == null || charSequence.length() == 0)
                    text.updateStyleByText();
                else
                    text.applyFinishStyle();
            }
        }

        // Forward the event to the listeners registered on the edit text, also when disabled
        for (View.OnFocusChangeListener l : text.focusChangeListeners) {
            l.onFocusChange(v, hasFocus);
        }
    }
}
