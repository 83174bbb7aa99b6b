/*
 * Binds the department select list item. bind finds an arrow icon, a selected icon and a title
 * text through nested null checks. The constructor stores them and adds ivArrow, ivSelected and
 * rootLayout as second names for the arrow, the selected icon and the root. The three-argument
 * inflate builds the layout and calls bind, and the one-argument overload delegates to it with no
 * parent.
 */
package com.norvivex.slm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;

public final class ItemDepartmentSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView titleText;
    /**
     * ivArrow, ivSelected and rootLayout are aliases assigned from arrowIcon, selectedIcon and
     * rootView in the constructor.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final LinearLayout rootLayout;


    /**
     * imageView is the arrow and imageView2 the selected icon; bind relies on this order, since
     * both have the same type.
     */
    public ItemDepartmentSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                        @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.arrowIcon = imageView;
        this.selectedIcon = imageView2;
        this.titleText = textView;
        // Aliases come after the fields they read, because a blank final cannot be read before
        // assignment.
        this.ivArrow = this.arrowIcon;
        this.ivSelected = this.selectedIcon;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDepartmentSelectBinding bind(@NonNull View view) {
        // i holds the id of the view being looked up, for the error message.
        int i = R.id.iv_arrow;
        ImageView arrowIcon = view.findViewById(i);
        if (arrowIcon != null) {
            i = R.id.iv_selected;
            ImageView selectedIcon = view.findViewById(i);
            if (selectedIcon != null) {
                i = R.id.tv_title;
                TextView titleText = view.findViewById(i);
                if (titleText != null) {
                    // The root must be a LinearLayout; this cast runs only after all three lookups
                    // succeed.
                    return new ItemDepartmentSelectBinding((LinearLayout) view,
                            arrowIcon,
                            selectedIcon,
                            titleText);
                }

            }

        }

        // Reached from any failed check, since the only success path returns inside the nesting.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }


    @NonNull
    public static ItemDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {

        // Inflated unattached so that bind gets the item root; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_department_select, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
