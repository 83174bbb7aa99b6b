package com.norvivex.slm.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 网页
 */
public final class FragmentWebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * All views must be non-null. The final fields keep these instances for the binding's
     * lifetime.
     */
    public FragmentWebViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer root, not contentLayout, which is also a LinearLayout.
        return rootLayout;
    }
}
