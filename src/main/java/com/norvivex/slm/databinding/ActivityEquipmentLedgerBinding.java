/*
 * Binds the activity_equipment_ledger layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2. bind looks up tab_equipment_ledger and vp_equipment_ledger and hands each found view
 * to two fields, so tabLayout and tabEquipmentLedger hold one TabLayout, and viewPager and
 * vpEquipmentLedger hold one ViewPager2. The inflate overloads create the view tree and then defer
 * to bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityEquipmentLedgerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabEquipmentLedger;

    @NonNull
    public final ViewPager2 vpEquipmentLedger;


    public ActivityEquipmentLedgerBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabEquipmentLedger,
            @NonNull ViewPager2 vpEquipmentLedger) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabEquipmentLedger = tabEquipmentLedger;
        this.vpEquipmentLedger = vpEquipmentLedger;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquipmentLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentLedgerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_equipment_ledger, parent, false);
        if (attachToParent) {
            // With attachToParent true the caller must supply a non-null parent; a null one throws
            // NullPointerException on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentLedgerBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout, and
        // each required call throws NullPointerException if its id is missing, so bind either
        // returns a fully populated binding or none.
        return new ActivityEquipmentLedgerBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.tab_equipment_ledger),
                required(rootView, R.id.vp_equipment_ledger),
                required(rootView, R.id.tab_equipment_ledger),
                required(rootView, R.id.vp_equipment_ledger));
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
