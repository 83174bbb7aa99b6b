package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvovio.shape.RShapeFrameLayout;
import com.dorvovio.shape.RShapeTextView;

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

    @NonNull
    public final RShapeFrameLayout topPanel;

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
     * Parameter names differ from the fields they fill. mapContainer becomes topPanel, infoPanel
     * becomes bottomPanel and navButton becomes actionButton. The four TextView arguments follow
     * field order, but sharing one type, their order is checked only by position.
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
            @NonNull TextView detailText) {
        this.rootLayout = root;
        this.topPanel = mapContainer;
        this.bottomPanel = infoPanel;
        this.actionButton = navButton;
        this.mapView = mapView;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.detailText = detailText;
    }

    /**
     * 获取根视图
     *
     * @return 根布局LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument unchanged.
        return rootLayout;
    }

}
