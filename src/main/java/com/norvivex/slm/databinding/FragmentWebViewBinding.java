/*
 * Binds fragment_web_view's LinearLayout root, an inner content layout, a ProgressBar and a
 * WebView into final fields. bind resolves the three children by ID through required in
 * constructor order, and any missing ID throws NullPointerException naming the resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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
     * Parameters follow bind's order: root, content_layout, progress_bar, web_view.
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
        return rootLayout;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root carries no container layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // Runs only when attachToParent is true, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast to LinearLayout is checked
        // before any child lookup.
        return new FragmentWebViewBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.content_layout),
                required(rootView, R.id.progress_bar),
                required(rootView, R.id.web_view));
    }

    /**
     * findViewById also matches rootView itself when its ID equals id.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
