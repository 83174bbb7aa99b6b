/*
 * Binds item_view_workbench_common_application, whose root is a ConstraintLayout. inflate builds
 * the tree and bind requires five children by id. The constructor stores four of them; the flow
 * helper is only checked for presence.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewWorkbenchCommonApplicationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView textView;


  /**
   * flow is accepted but not stored, so the binding exposes no reference to the Flow helper.
   */
  public ItemViewWorkbenchCommonApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow flow, @NonNull ImageView imageView,
      @NonNull TextView titleText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWorkbenchCommonApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWorkbenchCommonApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView below, which runs only for attachToParent
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_workbench_common_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWorkbenchCommonApplicationBinding bind(@NonNull View rootView) {
    // Flow is a ConstraintHelper and therefore a View, so required can return it. If flow is
    // missing, binding fails even though no field keeps it.
    return new ItemViewWorkbenchCommonApplicationBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.content_layout),
        required(rootView, R.id.flow),
        required(rootView, R.id.image_view),
        required(rootView, R.id.title_text),
        required(rootView, R.id.text_view));
  }

  /**
   * Returns the view with the given id as the caller's type, or throws NullPointerException naming
   * the resource when the id is absent.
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
