/*
 * Gives typed fields for the view_lc_details_single_image layout under a LinearLayout root: a
 * ShapeableImageView, an RShapeFrameLayout, a title and tvNull. bind resolves five ids through
 * required, in constructor parameter order, and the constructor keeps four of the child views.
 * inflate creates the tree and always ends in bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsSingleImageBinding implements ViewBinding {
    @NonNull public final RShapeFrameLayout shapeFl;
    @NonNull public final ShapeableImageView imageView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView tvNull;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Argument order differs from field order. imageView comes before shapeFl, the frame that holds
     * it. The ConstraintLayout argument sits between the root and imageView; tvNull shows when there
     * is no image.
     */
    public ViewLcDetailsSingleImageBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout constraintLayout,
            @NonNull ShapeableImageView imageView, @NonNull RShapeFrameLayout shapeFl, @NonNull TextView titleText,
            @NonNull TextView tvNull) {
        // The constraintLayout argument is not stored in any field, yet bind still requires
        // R.id.constraint_layout, so a layout without that id fails to bind.
        this.rootLayout = rootLayout;
        this.shapeFl = shapeFl;
        this.imageView = imageView;
        this.titleText = titleText;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for LayoutParams; addView
    // attaches. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_lc_details_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsSingleImageBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout or a found view does not match
    // its parameter type, for example image_view not being a ShapeableImageView.
    return new ViewLcDetailsSingleImageBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.constraint_layout),
        required(rootView, R.id.image_view),
        required(rootView, R.id.shape_fl),
        required(rootView, R.id.title_text),
        required(rootView, R.id.tv_null));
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
