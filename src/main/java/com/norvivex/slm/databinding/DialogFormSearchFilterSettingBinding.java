/*
 * Gives typed access to the views of the dialog_form_search_filter_setting layout: a back icon,
 * text labels, a confirm button, a top view, and recycler views for selected and unselected
 * entries with their count texts. The inflate overloads create the tree and pass the root to bind.
 * bind resolves ids through required and hands them to the constructor by position. A binding
 * belongs to one inflated tree and keeps only final references into it.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * getRoot returns the LinearLayout that bind requires as the layout root.
 */
public final class DialogFormSearchFilterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView rvUnselected;

  @NonNull
  public final TextView tvCountUnselected;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Declared as plain View, so whatever view class sits at view_top is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View viewTop;


  /**
   * Positional contract with bind: each parameter's type becomes the cast target of the matching
   * required call, so both lists must change together.
   */
  public DialogFormSearchFilterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView spareTextView, @NonNull TextView fourthTextView,
      @NonNull Button btnConfirm,
      @NonNull RecyclerView rvSelected,
      @NonNull RecyclerView rvUnselected,
      @NonNull TextView tvCountUnselected,
      @NonNull TextView tvSelectedCount,
      @NonNull View viewTop) {
    // Stores references only; counts, adapters and click handling are left for the caller to set
    // on these views.
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.ivBack = ivBack;
    this.ll = ll;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.btnConfirm = btnConfirm;
    this.rvSelected = rvSelected;
    this.rvUnselected = rvUnselected;
    this.tvCountUnselected = tvCountUnselected;
    this.tvSelectedCount = tvSelectedCount;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormSearchFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormSearchFilterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; the
    // optional attach is done next by hand.
    View root = inflater.inflate(R.layout.dialog_form_search_filter_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormSearchFilterSettingBinding bind(@NonNull View rootView) {
    // The LinearLayout cast runs first, so a layout root of another type fails with
    // ClassCastException before any child lookup.
    return new DialogFormSearchFilterSettingBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.iv_back),
        required(rootView, R.id.ll),
        required(rootView, R.id.first_recycler_view),
        required(rootView, R.id.second_recycler_view),
        required(rootView, R.id.scroll_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.spare_text_view),
        required(rootView, R.id.fourth_text_view),
        required(rootView, R.id.btn_confirm),
        required(rootView, R.id.rv_selected),
        required(rootView, R.id.rv_unselected),
        required(rootView, R.id.tv_count_unselected),
        required(rootView, R.id.tv_selected_count),
        required(rootView, R.id.view_top));
  }

  /**
   * Looks up the id under rootView and returns it as the caller's inferred type. If it is absent,
   * throws NullPointerException with the full resource name, e.g. ending in id/rv_selected, so the
   * message shows which layout entry is missing.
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
