/*
 * Binds the view_lc_select layout, rooted in a LinearLayout, to eleven child fields drawn from six
 * ids. bind looks up each id through required in constructor order and the constructor stores the
 * views; inflate creates the tree and ends in bind. Pairs share views: firstIcon and ivClear,
 * secondIcon and ivRightIcon, titleText and tvTitle, while stateSelectApply, valueText and select
 * all hold the R.id.select view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.StateSelectView;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcSelectBinding implements ViewBinding {
    /**
     * Only editOther and tvError have ids of their own; every other child field shares its view
     * with at least one more field.
     */
    @NonNull public final ThemeEditText editOther;
    @NonNull public final ImageView firstIcon;
    @NonNull public final ImageView secondIcon;
    @NonNull public final StateSelectView stateSelectApply;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final StateSelectView select;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;


    /**
     * Eleven child parameters follow the root, and bind passes eleven lookups in the same order;
     * adding a field means adding a lookup at the matching position.
     */
    public ViewLcSelectBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText editOther,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull StateSelectView stateSelectApply,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivRightIcon,
            @NonNull StateSelectView select,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.editOther = editOther;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.stateSelectApply = stateSelectApply;
        this.titleText = titleText;
        this.valueText = valueText;
        this.ivClear = ivClear;
        this.ivRightIcon = ivRightIcon;
        this.select = select;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // why bind can cast it; parent is added to only when asked, and must then be non-null.
    View root = inflater.inflate(R.layout.view_lc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcSelectBinding bind(@NonNull View rootView) {
    // The valueText lookup casts the R.id.select view to TextView, so bind throws
    // ClassCastException unless that view is a TextView; the root cast fails likewise for a
    // non-LinearLayout.
    return new ViewLcSelectBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.edit_other),
        required(rootView, R.id.iv_clear),
        required(rootView, R.id.iv_right_icon),
        required(rootView, R.id.select),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.select),
        required(rootView, R.id.iv_clear),
        required(rootView, R.id.iv_right_icon),
        required(rootView, R.id.select),
        required(rootView, R.id.tv_error),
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
