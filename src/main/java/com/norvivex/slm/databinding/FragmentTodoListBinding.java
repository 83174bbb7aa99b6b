/*
 * Binds fragment_todo_list's ConstraintLayout root and the tv_scroll_top text view, throwing
 * NullPointerException with the resource name if that ID is missing.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentTodoListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The only child bind resolves. A view with tv_scroll_top that is not a TextView makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final TextView tvScrollTop;

    public FragmentTodoListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvScrollTop
    ) {
        this.rootLayout = rootLayout;
        this.tvScrollTop = tvScrollTop;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places getRoot in its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after the
        // detached inflate.
        View root = inflater.inflate(R.layout.fragment_todo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodoListBinding bind(@NonNull View rootView) {
        return new FragmentTodoListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.tv_scroll_top));
    }

    /**
     * The generic return lets bind pass the result straight to the TextView parameter.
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
