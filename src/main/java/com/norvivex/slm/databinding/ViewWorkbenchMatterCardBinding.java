/*
 * View binding for the workbench matter card layout, with the same shape as the common-application
 * card: a LinearLayout root, a CompoundButton title, an inner LinearLayout and a RecyclerView.
 * Each inflate path ends in bind, which resolves every child by id.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.norvivex.slm.R;

public final class ViewWorkbenchMatterCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final CompoundButton cbTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;


  public ViewWorkbenchMatterCardBinding(@NonNull LinearLayout rootView,
      @NonNull CompoundButton cbTitle,
      @NonNull LinearLayout ll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.ll = ll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkbenchMatterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkbenchMatterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, as attachToRoot is false. Attaching happens in
    // the next step when requested.
    View root = inflater.inflate(R.layout.view_workbench_matter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkbenchMatterCardBinding bind(@NonNull View rootView) {
    // The top element must be a LinearLayout for this cast to succeed.
    return new ViewWorkbenchMatterCardBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.cb_title),
        required(rootView, R.id.ll),
        required(rootView, R.id.recycler_view));
  }

  /**
   * The lookup covers the root and its descendants. Any id it cannot find throws at once with the
   * resource's name.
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
