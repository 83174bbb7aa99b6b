/*
 * Binds view_details_member, a LinearLayout root, to a list and two texts. bind resolves four ids,
 * root_view, recycler_view, tv_title and tv_empty, the last two twice. firstTextView and tvTitle
 * are one view and secondTextView and tvEmpty another; a missing id throws NullPointerException
 * naming it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewDetailsMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only field for recycler_view, with no alias.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;


  /**
   * root gets R.id.root_view and is not kept; because findViewById also matches the view it is
   * called on, that id may belong to the inflated root itself.
   */
  public ViewDetailsMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_details_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsMemberBinding bind(@NonNull View rootView) {
    // The second and third text arguments are tv_title then tv_empty, so firstTextView pairs with
    // tvTitle and secondTextView with tvEmpty.
    return new ViewDetailsMemberBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.root_view),
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_empty),
        required(rootView, R.id.tv_empty),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown when any of the four ids is absent, including root_view.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
