/*
 * Binds the view_lc_details_talte_nor_pull layout, whose root is a LinearLayout. bind looks up two
 * ids through required, four times in all, and passes the views to the constructor: pullLayout and
 * linearLayout both hold the R.id.linear_layout view, and titleText and tvTitle both hold the
 * R.id.tv_title view. inflate creates the tree and ends in bind.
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

public final class ViewLcDetailsTalteNorPullBinding implements ViewBinding {
    @NonNull public final LinearLayout pullLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;
  /**
   * Same view as pullLayout, typed only as ViewGroup; pullLayout's LinearLayout type is what makes
   * bind fail if that view is not a LinearLayout.
   */
  @NonNull
  public final ViewGroup linearLayout;

  @NonNull
  public final TextView tvTitle;


    public ViewLcDetailsTalteNorPullBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout pullLayout,
            @NonNull TextView titleText,
            @NonNull ViewGroup linearLayout,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.pullLayout = pullLayout;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsTalteNorPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsTalteNorPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type without attaching it;
    // attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lc_details_talte_nor_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsTalteNorPullBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewLcDetailsTalteNorPullBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_title));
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
