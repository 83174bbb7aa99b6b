/*
 * Binds item_view_application_form: a LinearLayout root plus an ImageFilterView, an inner
 * LinearLayout and two TextViews. Both inflate methods route to bind, which resolves iv_icon,
 * layout, text and tv_name through required and passes them in constructor order.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewApplicationFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The view at iv_icon must be an ImageFilterView from the constraintlayout library, or a
     * subclass of it.
     */
    @NonNull
    public final ImageFilterView ivIcon;

    /**
     * This is the inner layout found by the id layout.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * It is resolved from the id text.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvName;


    /**
     * imageFilterView and textTV are stored as ivIcon and text. root and layout are both
     * LinearLayouts, so their order matters.
     */
    public ItemViewApplicationFormBinding(
            @NonNull LinearLayout root,
            @NonNull ImageFilterView imageFilterView,
            @NonNull LinearLayout layout,
            @NonNull TextView textTV,
            @NonNull TextView tvName) {
        this.root = root;
        this.ivIcon = imageFilterView;
        this.layout = layout;
        this.text = textTV;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemViewApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent shapes the root's layout params; attachment is a separate addView call made only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemViewApplicationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_application_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewApplicationFormBinding bind(@NonNull View rootView) {
        // The root is cast directly, while layout comes from findViewById, which checks the root
        // first. If the top element itself carried the id layout, root and layout would be one
        // view.
        return new ItemViewApplicationFormBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.iv_icon),
                required(rootView, R.id.layout),
                required(rootView, R.id.text),
                required(rootView, R.id.tv_name));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
