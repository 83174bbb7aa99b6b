/*
 * Binds activity_map_details, a ConstraintLayout root with a Baidu TextureMapView, a shaped
 * container, address texts and shaped action views. bind resolves eleven ids, shape_layout,
 * guideline, guideline2, info_layout, map_view, tv_address_desc, distance_text, tv_address,
 * btn_navigate, tv_cancel and tv_sure, for fourteen arguments, three of the ids filling two
 * arguments each.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityMapDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RShapeLinearLayout shapeLayout;

    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView titleText;

    /**
     * distance_text feeds only this field.
     */
    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final RShapeTextView shapeTextView;
    @NonNull
    public final RShapeTextView btnNavigate;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressDesc;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;


    /**
     * Fifteen parameters, seven of them TextView, two RShapeTextView and two Guideline; position
     * alone keeps same-typed arguments apart.
     */
    public ActivityMapDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RShapeLinearLayout shapeLayout, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull ConstraintLayout infoLayout,
            @NonNull TextureMapView mapView, @NonNull TextView titleText,
            @NonNull TextView distanceText, @NonNull TextView addressText,
            @NonNull RShapeTextView shapeTextView,
            @NonNull RShapeTextView btnNavigate,
            @NonNull TextView tvAddress,
            @NonNull TextView tvAddressDesc,
            @NonNull TextView tvCancel,
            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.mapView = mapView;
        this.titleText = titleText;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.shapeTextView = shapeTextView;
        this.btnNavigate = btnNavigate;
        this.tvAddress = tvAddress;
        this.tvAddressDesc = tvAddressDesc;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the ConstraintLayout root; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_map_details, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, after the
            // layout has been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapDetailsBinding bind(@NonNull View rootView) {
        // Class rules from the casts: shape_layout an RShapeLinearLayout, guideline and guideline2
        // Guidelines, info_layout a ConstraintLayout, map_view a TextureMapView, btn_navigate an
        // RShapeTextView, and the remaining text ids TextViews.
        return new ActivityMapDetailsBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.shape_layout),
                required(rootView, R.id.guideline),
                required(rootView, R.id.guideline2),
                required(rootView, R.id.info_layout),
                required(rootView, R.id.map_view),
                // titleText, addressText and shapeTextView are the views of tvAddressDesc, tvAddress and btnNavigate
                required(rootView, R.id.tv_address_desc),
                required(rootView, R.id.distance_text),
                required(rootView, R.id.tv_address),
                required(rootView, R.id.btn_navigate),
                required(rootView, R.id.btn_navigate),
                required(rootView, R.id.tv_address),
                required(rootView, R.id.tv_address_desc),
                required(rootView, R.id.tv_cancel),
                required(rootView, R.id.tv_sure));
    }

    private static <T extends View> T required(View rootView, int id) {
        // findViewById yields null rather than throwing, so without this check a missing id would
        // surface later as a NullPointerException far from bind.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
