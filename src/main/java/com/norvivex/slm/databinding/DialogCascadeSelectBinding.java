package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;

/**
 * 级联选择对话框视图绑定类
 * ViewBinding generated from XML: dialog_cascade_select.xml
 */
public final class DialogCascadeSelectBinding implements ViewBinding {

    /**
     * 根布局（LinearLayout）
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MultiTypeLayout listLayout;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView breadcrumbText;

    @NonNull
    public final TextView selectedText;

    /**
     * Typed as plain View, so only the View API is available without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomDivider;

    /**
     * clearIcon and titleLayout are accepted but kept in no field, and content is stored as
     * contentLayout. The two RecyclerView, five TextView and two View arguments must each keep
     * declaration order, since same-typed swaps still compile.
     */
    public DialogCascadeSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText searchEditText,
            @NonNull FrameLayout searchContainer,
            @NonNull ImageView clearIcon,
            @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout content,
            @NonNull MultiTypeLayout listLayout,
            @NonNull RecyclerView firstRecycler,
            @NonNull RecyclerView secondRecycler,
            @NonNull TextView titleText,
            @NonNull TextView confirmText,
            @NonNull TextView cancelText,
            @NonNull TextView breadcrumbText,
            @NonNull TextView selectedText,
            @NonNull View dividerView,
            @NonNull View bottomDivider) {
        this.rootLayout = rootView;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
        this.contentLayout = content;
        this.listLayout = listLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.breadcrumbText = breadcrumbText;
        this.selectedText = selectedText;
        this.dividerView = dividerView;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the rootView argument. The field is final, so the same instance is returned on
        // every call.
        return rootLayout;
    }

}
