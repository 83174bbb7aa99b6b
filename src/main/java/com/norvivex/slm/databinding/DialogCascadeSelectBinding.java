/*
 * Gives typed access to the dialog_cascade_select layout, rooted at a LinearLayout, which holds a
 * search box, a MultiTypeLayout and two RecyclerViews. inflate builds it and calls bind, which
 * performs twenty-one lookups over sixteen ids. The constructor drops clearIcon and titleLayout
 * and stores the rest. Five ids back two fields each, so each of these pairs is one view:
 * searchEditText and etKey, listLayout and multiTypeLayout, firstRecycler and rvCascadeCanSelect,
 * secondRecycler and rvCascadeSelected, and breadcrumbText and tvTitle. Setting an adapter or text
 * through one name affects its partner.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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

    /**
     * From R.id.et_key, the same EditText as etKey.
     */
    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final FrameLayout flSearchGroup;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The multi_type_layout view, also held as multiTypeLayout.
     */
    @NonNull
    public final MultiTypeLayout listLayout;

    /**
     * The rv_cascade_can_select view, shared with rvCascadeCanSelect. A RecyclerView has one
     * adapter, so setting it through either field replaces the one set through the other.
     */
    @NonNull
    public final RecyclerView firstRecycler;

    /**
     * The rv_cascade_selected view, shared with rvCascadeSelected.
     */
    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final TextView tvPageCanSelect;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    /**
     * From R.id.tv_title, so text written here also replaces tvTitle's text.
     */
    @NonNull
    public final TextView breadcrumbText;

    @NonNull
    public final TextView tvPageHasSelected;

    /**
     * Typed as plain View, so divider_view may be any class. bottomDivider is typed the same way
     * for bottom_divider.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final EditText etKey;

    @NonNull
    public final LinearLayout llSelectTab;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final RecyclerView rvCascadeCanSelect;

    @NonNull
    public final RecyclerView rvCascadeSelected;

    @NonNull
    public final TextView tvTitle;


    /**
     * clearIcon must be an ImageView and titleLayout a LinearLayout for bind to succeed, but
     * neither is stored. The argument content becomes contentLayout and rootView becomes
     * rootLayout, and every other argument fills the field of its own name.
     */
    public DialogCascadeSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText searchEditText,
            @NonNull FrameLayout flSearchGroup,
            @NonNull ImageView clearIcon,
            @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout content,
            @NonNull MultiTypeLayout listLayout,
            @NonNull RecyclerView firstRecycler,
            @NonNull RecyclerView secondRecycler,
            @NonNull TextView tvPageCanSelect,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvCancel,
            @NonNull TextView breadcrumbText,
            @NonNull TextView tvPageHasSelected,
            @NonNull View dividerView,
            @NonNull View bottomDivider,
            @NonNull EditText etKey,
            @NonNull LinearLayout llSelectTab,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull RecyclerView rvCascadeCanSelect,
            @NonNull RecyclerView rvCascadeSelected,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.searchEditText = searchEditText;
        this.flSearchGroup = flSearchGroup;
        this.contentLayout = content;
        this.listLayout = listLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.tvPageCanSelect = tvPageCanSelect;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
        this.breadcrumbText = breadcrumbText;
        this.tvPageHasSelected = tvPageHasSelected;
        this.dividerView = dividerView;
        this.bottomDivider = bottomDivider;
        this.etKey = etKey;
        this.llSelectTab = llSelectTab;
        this.multiTypeLayout = multiTypeLayout;
        this.rvCascadeCanSelect = rvCascadeCanSelect;
        this.rvCascadeSelected = rvCascadeSelected;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCascadeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes yield no layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCascadeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the LinearLayout root, which bind casts.
        View root = inflater.inflate(R.layout.dialog_cascade_select, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCascadeSelectBinding bind(@NonNull View rootView) {
        // et_key is searched at the first and sixteenth lookups. Both return the same first match,
        // which is how searchEditText and etKey end up as one view.
        return new DialogCascadeSelectBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.fl_search_group),
                required(rootView, R.id.clear_icon),
                required(rootView, R.id.title_layout),
                required(rootView, R.id.content_layout),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.rv_cascade_can_select),
                required(rootView, R.id.rv_cascade_selected),
                required(rootView, R.id.tv_page_can_select),
                required(rootView, R.id.tv_confirm),
                required(rootView, R.id.tv_cancel),
                required(rootView, R.id.tv_title),
                required(rootView, R.id.tv_page_has_selected),
                required(rootView, R.id.divider_view),
                required(rootView, R.id.bottom_divider),
                required(rootView, R.id.et_key),
                required(rootView, R.id.ll_select_tab),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.rv_cascade_can_select),
                required(rootView, R.id.rv_cascade_selected),
                required(rootView, R.id.tv_title));
    }

    /**
     * Any absent id stops bind with a NullPointerException naming that id.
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
