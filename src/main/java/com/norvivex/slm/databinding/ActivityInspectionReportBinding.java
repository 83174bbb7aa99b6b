package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;

/**
 * group is a ConstraintLayout Group, so changing its visibility changes the views it references
 * rather than a container of its own. The other views are separate final fields.
 */
public final class ActivityInspectionReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public ActivityInspectionReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull Group group,
            @NonNull MultiTypeLayout multiTypeLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.group = group;
        this.multiTypeLayout = multiTypeLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
