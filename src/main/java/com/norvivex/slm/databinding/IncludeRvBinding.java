/*
 * Wraps the RecyclerView root of include_rv in a binding with no child lookups. bind passes the
 * same root to both constructor parameters, so rootRecyclerView and secondRecyclerView are one
 * object.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 通用列表布局
 */
public final class IncludeRvBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootRecyclerView;

    /**
     * Always the same RecyclerView as rootRecyclerView, set from the inflated root in bind.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    public IncludeRvBinding(
            @NonNull RecyclerView rootRecyclerView,
            @NonNull RecyclerView secondRecyclerView
    ) {
        this.rootRecyclerView = rootRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootRecyclerView;
    }

    @NonNull
    public static IncludeRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater builds layout params from parent when one is given. Attaching with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.include_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRvBinding bind(@NonNull View rootView) {
        // Casting the root to RecyclerView throws ClassCastException if the layout's top element
        // is another class.
        return new IncludeRvBinding(
                (RecyclerView) rootView,
                (RecyclerView) rootView);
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
