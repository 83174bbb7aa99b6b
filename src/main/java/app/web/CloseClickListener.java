/*
 * Closes the web screen outright on click, bypassing the back handling that BackClickListener goes
 * through.
 */
package app.web;

import android.view.View;

import com.norvivex.slm.ui.web.WebViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
