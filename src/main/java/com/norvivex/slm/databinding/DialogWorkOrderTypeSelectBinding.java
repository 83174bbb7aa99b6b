/*
 * Inflates or wraps the dialog_work_order_type_select layout, keeping only its LinearLayout root;
 * bind looks up no children.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogWorkOrderTypeSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogWorkOrderTypeSelectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkOrderTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater. With attachToParent true the root is
     * added here, so parent must be non-null.
     */
    @NonNull
    public static DialogWorkOrderTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_work_order_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkOrderTypeSelectBinding bind(@NonNull View rootView) {
        // No child IDs are checked, so any tree whose root is a LinearLayout binds. A root of
        // another class throws ClassCastException.
        return new DialogWorkOrderTypeSelectBinding((LinearLayout) rootView);
    }
}
