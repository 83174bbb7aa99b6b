/*
 * Turns the item_view_workbench_matter layout into a holder of typed child views. The two-argument
 * inflate builds the view tree, adds it to a parent when asked, and passes the root to bind. bind
 * casts the root to ConstraintLayout and resolves each child id through required before calling
 * the constructor. A child that cannot be found stops bind with a NullPointerException naming the
 * id, so bind never returns a partly filled binding.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.RedDotView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewWorkbenchMatterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RedDotView viewRedDot;

  /**
   * Takes the flow view so that bind insists it exists, but keeps no field for it; callers reach
   * only the image, the text and the red dot.
   */
  public ItemViewWorkbenchMatterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull RedDotView viewRedDot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWorkbenchMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWorkbenchMatterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView means the inflater returns the layout's
    // own root rather than the parent, so bind always receives the view it casts; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_view_workbench_matter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWorkbenchMatterBinding bind(@NonNull View rootView) {
    return new ItemViewWorkbenchMatterBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.flow),
        required(rootView, R.id.image_view),
        required(rootView, R.id.text_view),
        required(rootView, R.id.view_red_dot));
  }

  private static <T extends View> T required(View rootView, int id) {
    // findViewById searches rootView and its descendants and returns null when no view carries the
    // id.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
