/*
 * Binds the cascade select list item. Either inflate overload builds the layout and hands its root
 * to bind. bind finds an arrow icon, a selected icon, a code text and a title text by id, stopping
 * at the first that is absent. The constructor stores the four views and gives the arrow, the
 * selected icon and the code text a second field name; the title text has only one.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemCascadeSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView titleText;
    /**
     * ivArrow, ivSelected and tvCode are aliases assigned from arrowIcon, selectedIcon and
     * codeText.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvCode;


    /**
     * Both image arguments and both text arguments share types, so bind must pass them in this
     * order: arrow before selected, code before title.
     */
    public ItemCascadeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
                                     @NonNull ImageView selectedIcon, @NonNull TextView codeText,
                                     @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.selectedIcon = selectedIcon;
        this.codeText = codeText;
        this.titleText = titleText;
        // Placed after the fields they read, since a blank final cannot be read before assignment.
        this.ivArrow = this.arrowIcon;
        this.ivSelected = this.selectedIcon;
        this.tvCode = this.codeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCascadeSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Lookups run in the order arrow, selected, code, title, and id holds the last one
            // tried. If several views are absent, the message names the earliest of them in that
            // order.
            id = R.id.iv_arrow;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView selectedIcon = rootView.findViewById(id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new ItemCascadeSelectBinding((LinearLayout) rootView, arrowIcon, selectedIcon,
                    codeText, titleText);
        }
        // Turns the id into its resource name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCascadeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCascadeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is done after, so bind always gets the
        // item root.
        View root = inflater.inflate(R.layout.item_cascade_select, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
