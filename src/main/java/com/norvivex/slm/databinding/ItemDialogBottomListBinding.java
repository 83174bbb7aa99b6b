/*
 * Binds a dialog bottom list item. bind casts the root to LinearLayout, resolves content_layout
 * once and text_view twice through required, and passes the results to the constructor, which
 * stores them so that tvTitle and textView hold the same TextView. The inflate overloads build the
 * layout and pass its root to bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.norvivex.slm.R;

public final class ItemDialogBottomListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to the content_layout id.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView textView;



    public ItemDialogBottomListBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout contentLayout,
                                        @NonNull TextView tvTitle,
                                        @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvTitle = tvTitle;
        // textView receives the same object as tvTitle, so text set through either name shows in
        // one view.
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout cast in bind.
        return rootView;
    }

    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind gets the item root; a non-null parent is required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBottomListBinding bind(@NonNull View rootView) {
        // text_view is looked up twice and fills both TextView slots, so a layout without it fails
        // at the first of those two lookups.
        return new ItemDialogBottomListBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.content_layout),
                required(rootView, R.id.text_view),
                required(rootView, R.id.text_view));
    }

    /**
     * Throws NullPointerException with the resource name when id has no view under rootView;
     * otherwise returns the view cast to the caller's slot type.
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
