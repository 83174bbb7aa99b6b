/*
 * Binds the activity_daq_details layout, whose root is a MultiTypeLayout. bind keeps the root as
 * multiTypeLayout and the list_layout child, which must also be a MultiTypeLayout, as listLayout.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityDaqDetailsBinding implements ViewBinding {
  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final MultiTypeLayout listLayout;

  public ActivityDaqDetailsBinding(@NonNull MultiTypeLayout multiTypeLayout,
      @NonNull MultiTypeLayout listLayout) {
    this.multiTypeLayout = multiTypeLayout;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return multiTypeLayout;
  }

  @NonNull
  public static ActivityDaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaqDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters while inflating; attaching happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaqDetailsBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the top element is another class; the class of
    // list_layout is checked when it is passed to the constructor.
    return new ActivityDaqDetailsBinding(
        (MultiTypeLayout) rootView,
        required(rootView, R.id.list_layout));
  }

  /**
   * A missing list_layout throws NullPointerException naming it.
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
