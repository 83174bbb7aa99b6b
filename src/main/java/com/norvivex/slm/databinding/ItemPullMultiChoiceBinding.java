/*
 * Binds item_pull_multi_choice, whose root is itself a CheckBox, and performs no child lookups.
 * bind passes the root view as all three constructor arguments, so root, secondCheckBox and option
 * are one object.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemPullMultiChoiceBinding implements ViewBinding {
    /**
     * The top element of the layout must be a CheckBox, because bind casts it to one.
     */
    @NonNull
    public final CheckBox root;

    /**
     * This is the same CheckBox as root.
     */
    @NonNull
    public final CheckBox secondCheckBox;
    /**
     * This is the root again, typed as plain View.
     */
    @NonNull
    public final View option;


    public ItemPullMultiChoiceBinding(@NonNull CheckBox root, @NonNull CheckBox checkBox,
      @NonNull View option) {
        this.root = root;
        this.secondCheckBox = checkBox;
        this.option = option;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemPullMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for layout params and attached with addView only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemPullMultiChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pull_multi_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPullMultiChoiceBinding bind(@NonNull View rootView) {
        // The only possible failure is a ClassCastException when the inflated root is not a
        // CheckBox, since no id is searched.
        return new ItemPullMultiChoiceBinding(
                (CheckBox) rootView,
                (CheckBox) rootView,
                rootView);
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
