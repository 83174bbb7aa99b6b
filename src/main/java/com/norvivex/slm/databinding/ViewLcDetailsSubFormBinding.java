/*
 * Binds the view_lc_details_sub_form layout: a LinearLayout root holding subFormLayout and
 * titleText. inflate creates the tree and bind finds both children by id through required before
 * the constructor stores them.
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

public final class ViewLcDetailsSubFormBinding implements ViewBinding {
    @NonNull public final LinearLayout subFormLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsSubFormBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout subFormLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.subFormLayout = subFormLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsSubFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsSubFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the branch below calls addView
    // on it.
    View root = inflater.inflate(R.layout.view_lc_details_sub_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsSubFormBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the root is not a LinearLayout, or NullPointerException
    // naming sub_form_layout or title_text if one is absent.
    return new ViewLcDetailsSubFormBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.sub_form_layout),
        required(rootView, R.id.title_text));
  }

  private static <T extends View> T required(View rootView, int id) {
    // findViewById checks rootView first and then its descendants.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
