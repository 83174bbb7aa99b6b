/*
 * Sends a click to the web screen's onBackPressed, so the button takes the same path as the system
 * back key.
 */
package app.web;

import android.view.View;

import com.norvivex.slm.ui.web.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
