/*
 * Wraps R.layout.view_talte_nor_card, a LinearLayout root with styled buttons, plain Buttons, a
 * RecyclerView, a RelativeLayout and several TextViews. bind fetches each child through required
 * in the constructor's parameter order. The constructor stores every view under its own field
 * without shared references.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 关联表单
 */
public final class ViewTalteNorCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView note;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  @NonNull
  public final FrameStyleButton submitBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final FillStyleButton transBtn;
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView cbTitle;

  @NonNull
  public final TextView tvError;


  /**
   * The buttons come first, transBtn then submitBtn, followed by hint, list, rlRecyclerView, note and
   * title. hint, note and title are all TextViews, so the order matters.
   */
  public ViewTalteNorCardBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton transBtn, @NonNull FrameStyleButton submitBtn,
      @NonNull TextView tvNoData, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRecyclerView,
      @NonNull TextView note, @NonNull TextView title,
      @NonNull Button btnAdd,
      @NonNull Button btnSelect,
      @NonNull TextView cbTitle,
      @NonNull TextView tvError) {
    // Fields are assigned by name, so this order, which differs from the parameter list, has no
    // effect.
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.recyclerView = recyclerView;
    this.note = note;
    this.rlRecyclerView = rlRecyclerView;
    this.submitBtn = submitBtn;
    this.title = title;
    this.transBtn = transBtn;
    // btnAdd and btnSelect are typed Button, so btn_add and btn_select must be Button instances or
    // bind fails with ClassCastException.
    this.btnAdd = btnAdd;
    this.btnSelect = btnSelect;
    this.cbTitle = cbTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalteNorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTalteNorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. With attachToParent true, parent must
    // be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.view_talte_nor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalteNorCardBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right, so the first missing id here is reported. tv_no_data,
    // note, title, cb_title and tv_error all fill TextView parameters, where a swapped id would
    // still compile.
    return new ViewTalteNorCardBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.trans_btn),
        required(rootView, R.id.submit_btn),
        required(rootView, R.id.tv_no_data),
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.rl_recycler_view),
        required(rootView, R.id.note),
        required(rootView, R.id.title),
        required(rootView, R.id.btn_add),
        required(rootView, R.id.btn_select),
        required(rootView, R.id.cb_title),
        required(rootView, R.id.tv_error));
  }

  /**
   * T follows the parameter each result fills. A missing id throws NullPointerException with the
   * name from getResourceName, and a wrong view class fails at the call site with
   * ClassCastException.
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
