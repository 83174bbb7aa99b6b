/*
 * Binds the views of the activity_work_order_location layout to typed final fields: a Baidu
 * TextureMapView, two shaped panels and several text and button views. inflate creates the tree
 * and calls bind, which makes eleven lookups over ten ids through required and passes the results
 * to the constructor in order. Two constructor positions receive the btn_navigate view, so
 * actionButton and btnNavigate are one object. This class holds only references and makes no map
 * lifecycle call.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvovio.shape.RShapeFrameLayout;
import com.dorvovio.shape.RShapeTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 工单定位视图绑定类
 * ViewBinding generated from XML: activity_work_order_location.xml
 */
public final class ActivityWorkOrderLocationBinding implements ViewBinding {

    /**
     * 根布局（LinearLayout）
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.top_panel through the constructor argument named mapContainer.
     */
    @NonNull
    public final RShapeFrameLayout topPanel;

    /**
     * Filled from R.id.bottom_panel through the argument named infoPanel.
     */
    @NonNull
    public final RShapeFrameLayout bottomPanel;

    @NonNull
    public final RShapeTextView actionButton;

    /**
     * 地图视图（百度地图TextureMapView）
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView detailText;
    /**
     * Shares its view with actionButton. A View holds one click listener, so setting one through
     * either field replaces a listener set through the other.
     */
    @NonNull
    public final RShapeTextView btnNavigate;

    @NonNull
    public final Button btnTel;

    @NonNull
    public final Button btnUpdateAddress;


    /**
     * mapContainer and infoPanel share the RShapeFrameLayout type, so swapping them at a call site
     * compiles and exchanges topPanel with bottomPanel. navButton is stored as actionButton, and
     * the rest keep their names.
     */
    public ActivityWorkOrderLocationBinding(
            @NonNull LinearLayout root,
            @NonNull RShapeFrameLayout mapContainer,
            @NonNull RShapeFrameLayout infoPanel,
            @NonNull RShapeTextView navButton,
            @NonNull TextureMapView mapView,
            @NonNull TextView addressText,
            @NonNull TextView distanceText,
            @NonNull TextView timeText,
            @NonNull TextView detailText,
            @NonNull RShapeTextView btnNavigate,
            @NonNull Button btnTel,
            @NonNull Button btnUpdateAddress) {
        this.rootLayout = root;
        this.topPanel = mapContainer;
        this.bottomPanel = infoPanel;
        this.actionButton = navButton;
        this.mapView = mapView;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.btnNavigate = btnNavigate;
        this.btnTel = btnTel;
        this.btnUpdateAddress = btnUpdateAddress;
    }

    /**
     * 获取根视图
     *
     * @return 根布局LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWorkOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root without layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkOrderLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated LinearLayout rather than the parent, which bind needs
        // for its cast.
        View root = inflater.inflate(R.layout.activity_work_order_location, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkOrderLocationBinding bind(@NonNull View rootView) {
        // The same btn_navigate lookup runs twice. findViewById returns the same first match both
        // times, so the third and tenth arguments are identical.
        return new ActivityWorkOrderLocationBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.top_panel),
                required(rootView, R.id.bottom_panel),
                // actionButton is the navigation button
                required(rootView, R.id.btn_navigate),
                required(rootView, R.id.map_view),
                required(rootView, R.id.address_text),
                required(rootView, R.id.distance_text),
                required(rootView, R.id.time_text),
                required(rootView, R.id.detail_text),
                required(rootView, R.id.btn_navigate),
                required(rootView, R.id.btn_tel),
                required(rootView, R.id.btn_update_address));
    }

    /**
     * Erased to View at run time, so the ClassCastException for a mismatched class surfaces in
     * bind at the argument that needs the narrower type.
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
