package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvovio.shape.RShapeLinearLayout;
import com.dorvovio.shape.RShapeTextView;

/**
 * mapView is a TextureMapView held by reference. The binding keeps it and the other views
 * reachable for as long as the binding itself is held.
 */
public final class ActivityMapDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RShapeLinearLayout shapeLayout;

    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final RShapeTextView shapeTextView;

    /**
     * titleText, distanceText and addressText share the TextView type. Only their position in the
     * call decides which field each becomes, and a swap still compiles.
     */
    public ActivityMapDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RShapeLinearLayout shapeLayout, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull ConstraintLayout infoLayout,
            @NonNull TextureMapView mapView, @NonNull TextView titleText,
            @NonNull TextView distanceText, @NonNull TextView addressText,
            @NonNull RShapeTextView shapeTextView) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.mapView = mapView;
        this.titleText = titleText;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
