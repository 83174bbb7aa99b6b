/*
 * Gives typed fields for the view_lc_search_pull layout, a LinearLayout root. bind looks up three
 * ids through required: selectView and select hold the R.id.select view, titleText and tvTitle
 * hold the R.id.tv_title view, and valueText is also looked up by R.id.select. tvError is the only
 * child field with an id of its own; inflate creates the tree and calls bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.DialogStateSelectView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcSearchPullBinding implements ViewBinding {
    /**
     * Same object as select once bind has run; listeners set through either field reach one view.
     */
    @NonNull public final DialogStateSelectView selectView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final DialogStateSelectView select;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;


    public ViewLcSearchPullBinding(@NonNull LinearLayout rootLayout, @NonNull DialogStateSelectView selectView,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull DialogStateSelectView select,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.selectView = selectView;
        this.titleText = titleText;
        this.valueText = valueText;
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
  public static ViewLcSearchPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcSearchPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root LayoutParams of the parent's type without attaching it;
    // attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lc_search_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcSearchPullBinding bind(@NonNull View rootView) {
    // R.id.select is found three times, for selectView, valueText and select; the valueText
    // argument casts it to TextView, so the call throws ClassCastException unless that view is a
    // TextView.
    return new ViewLcSearchPullBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.select),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.select),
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
