/*
 * Holds the views of the view_lc_details_single_big_image layout: a LinearLayout root, the ivImage
 * image and titleText. inflate builds the tree and passes the root to bind, which finds both
 * children through required and gives them to the constructor.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * ivImage is an ImageFilterView from the ConstraintLayout utils, so it can take that class's
 * rounding and filter settings, which a plain ImageView cannot.
 */
public final class ViewLcDetailsSingleBigImageBinding implements ViewBinding {
    @NonNull public final ImageFilterView ivImage;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Stores the three views as given; the constructor performs no lookup, so it also accepts
     * views made in code.
     */
    public ViewLcDetailsSingleBigImageBinding(@NonNull LinearLayout rootLayout, @NonNull ImageFilterView ivImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsSingleBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsSingleBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lc_details_single_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsSingleBigImageBinding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a LinearLayout or R.id.iv_image is not an
    // ImageFilterView; NullPointerException if either id is absent.
    return new ViewLcDetailsSingleBigImageBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.iv_image),
        required(rootView, R.id.title_text));
  }

  private static <T extends View> T required(View rootView, int id) {
    // Searches rootView and all of its descendants, returning the first match in traversal order.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
