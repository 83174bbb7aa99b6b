/*
 * Builds the fragment_equipment_details_knowledge_base view tree and captures its frame root and
 * five children in final fields: content and linear containers, the multi-type layout, tabs and a
 * ViewPager2. Inflation flows through bind, which looks up each child by ID in the same order as
 * the constructor parameters. Any ID absent from the layout stops binding with a
 * NullPointerException that names the resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvovio.library.MultiTypeLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 设备详情-知识库
 */
public final class FragmentEquipmentDetailsKnowledgeBaseBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final LinearLayout linearLayout;


    /**
     * Arguments are positional and must follow the order bind passes them in: root,
     * content_layout, multi_type_layout, tab_layout, view_pager2, linear_layout.
     */
    public FragmentEquipmentDetailsKnowledgeBaseBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager2
    ,
            @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
        this.linearLayout = linearLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEquipmentDetailsKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentDetailsKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_equipment_details_knowledge_base, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and the caller must then supply a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentDetailsKnowledgeBaseBinding bind(@NonNull View rootView) {
        // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
        // another type.
        return new FragmentEquipmentDetailsKnowledgeBaseBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.content_layout),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.tab_layout),
                required(rootView, R.id.view_pager2),
                required(rootView, R.id.linear_layout));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies which layout child is missing.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
