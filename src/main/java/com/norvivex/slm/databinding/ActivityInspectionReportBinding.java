/*
 * Binds activity_inspection_report, a ConstraintLayout root with a card, two Groups, a
 * MultiTypeLayout, two RecyclerViews and a TextView. bind resolves seven ids, each once, so every
 * stored field refers to a distinct view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityInspectionReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * group and gpContent are ConstraintLayout Groups; a Group's visibility is applied to the
     * views it references, so changing either one shows or hides a set of widgets rather than one
     * view.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    /**
     * recyclerView (recycler_view) and rv (rv) are separate RecyclerViews, each needing its own
     * adapter and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;
    @NonNull
    public final Group gpContent;

    @NonNull
    public final RecyclerView rv;


    public ActivityInspectionReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull Group group,
            @NonNull MultiTypeLayout multiTypeLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView,
            @NonNull Group gpContent,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.group = group;
        this.multiTypeLayout = multiTypeLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.gpContent = gpContent;
        this.rv = rv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInspectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the ConstraintLayout root itself.
        View root = inflater.inflate(R.layout.activity_inspection_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInspectionReportBinding bind(@NonNull View rootView) {
        // card_view must be a CardView, multi_type_layout a MultiTypeLayout, and group and
        // gp_content Groups, or bind throws ClassCastException at the matching argument.
        return new ActivityInspectionReportBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.card_view),
                required(rootView, R.id.group),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.recycler_view),
                required(rootView, R.id.text_view),
                required(rootView, R.id.gp_content),
                required(rootView, R.id.rv));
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
