package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout;

/**
 * Binding for the common form detail fragment: a LinearLayout root with a scroll view, a content
 * column, a button layout and a MultiTypeLayout.
 */
public final class FragmentCommonFormDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FormAutoBuildButtonLayout btnLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final ScrollView sv;

    /**
     * The container parameter is stored as contentLayout. It is passed second, before btnLayout,
     * although the fields are declared alphabetically.
     */
    public FragmentCommonFormDetailBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout container,
                                           @NonNull FormAutoBuildButtonLayout btnLayout,
                                           @NonNull MultiTypeLayout multiTypeLayout,
                                           @NonNull ScrollView sv) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.contentLayout = container;
        this.multiTypeLayout = multiTypeLayout;
        this.sv = sv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
