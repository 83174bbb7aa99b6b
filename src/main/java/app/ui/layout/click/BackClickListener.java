/*
 * Handles a click on the back control. If the activity has a custom click action set, it runs that
 * action and passes it the toolbar back view; otherwise it falls back to the activity's
 * onBackPressed.
 */
package app.ui.layout.click;

import android.view.View;
import android.widget.TextView;

import com.mitara.base.activity.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        // The action is read again on every click, so a handler set or cleared after this listener
        // is attached takes effect on the next click.
        Function1<? super View, ?> onBackClickListener = activity.getClickAction();
        // without a custom handler the default back behaviour is used
        if (onBackClickListener == null) {
            activity.onBackPressed();
        } else {
            TextView backTextView = activity.getToolbarBack();
            onBackClickListener.invoke(backTextView);
        }
    }
}
