/*
 * Holds the view_lc_details_syla_ria layout's LinearLayout root and its two TextViews, titleText
 * and valueText. inflate creates the tree, bind looks both ids up through required, and the
 * constructor stores the three views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsSylaRiaBinding implements ViewBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsSylaRiaBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsSylaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsSylaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type without attaching it; the
    // addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lc_details_syla_ria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsSylaRiaBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a non-LinearLayout root, or NullPointerException naming
    // title_text or value_text if either is missing.
    return new ViewLcDetailsSylaRiaBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.title_text),
        required(rootView, R.id.value_text));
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
