/*
 * Passes each focus change to the stored Function2, calling it with the view and the boxed
 * hasFocus flag and dropping whatever the function returns.
 */
package app.ui.theme.focus;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a (View, Boolean) callback to {@link View.OnFocusChangeListener}.
 */
public final class FocusChangeDelegate implements View.OnFocusChangeListener {
    public final Function2 callback;
    public FocusChangeDelegate(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Function2 focusChange = this.callback;
        focusChange.invoke(view, hasFocus);
    }
}
