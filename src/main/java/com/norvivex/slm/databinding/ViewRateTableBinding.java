/*
 * Wraps R.layout.view_rate_table, a LinearLayout root with a TableView, a RateExtView, a
 * LinearLayout llTip and a set of TextViews. bind fetches each child through required and passes
 * them in constructor-parameter order. view_rate_ext is fetched twice, so rate and viewRateExt are
 * one view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.table.TableView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 表格评分详情
 */
public final class ViewRateTableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView one;

  @NonNull
  public final RateExtView rate;

  @NonNull
  public final TextView tableFive;

  @NonNull
  public final TextView tableFour;

  @NonNull
  public final TableView viewTable;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;
  @NonNull
  public final TextView tvCenterRateTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeftRateTip;

  @NonNull
  public final TextView tvRightRateTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RateExtView viewRateExt;


  public ViewRateTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTable, @NonNull LinearLayout llTip, @NonNull TextView one,
      @NonNull TextView two, @NonNull TextView three, @NonNull TextView tableFour,
      @NonNull TextView tableFive, @NonNull RateExtView rate, @NonNull TableView viewTable,
      @NonNull TextView tvCenterRateTip,
      @NonNull TextView tvError,
      @NonNull TextView tvLeftRateTip,
      @NonNull TextView tvRightRateTip,
      @NonNull TextView tvTitle,
      @NonNull RateExtView viewRateExt) {
    // Assignments are by name, so the field order differs from the parameter order without effect.
    this.rootView = rootView;
    this.llTip = llTip;
    this.one = one;
    this.two = two;
    this.three = three;
    this.tableFour = tableFour;
    this.tableFive = tableFive;
    // rate and viewRateExt, assigned below, refer to the same RateExtView when built through bind.
    this.rate = rate;
    this.viewTable = viewTable;
    this.tvCenterRateTip = tvCenterRateTip;
    this.tvError = tvError;
    this.tvLeftRateTip = tvLeftRateTip;
    this.tvRightRateTip = tvRightRateTip;
    this.tvTitle = tvTitle;
    this.viewRateExt = viewRateExt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root comes back for bind. A non-null parent
    // still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.view_rate_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateTableBinding bind(@NonNull View rootView) {
    // Arguments are positional, so each id must stay opposite its parameter. one, two, three,
    // table_four and table_five fill five adjacent TextView parameters, and a swap among them
    // would still compile.
    return new ViewRateTableBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.ll_score),
        required(rootView, R.id.ll_table),
        required(rootView, R.id.ll_tip),
        required(rootView, R.id.one),
        required(rootView, R.id.two),
        required(rootView, R.id.three),
        required(rootView, R.id.table_four),
        required(rootView, R.id.table_five),
        required(rootView, R.id.view_rate_ext),
        required(rootView, R.id.view_table),
        required(rootView, R.id.tv_center_rate_tip),
        required(rootView, R.id.tv_error),
        required(rootView, R.id.tv_left_rate_tip),
        required(rootView, R.id.tv_right_rate_tip),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.view_rate_ext));
  }

  /**
   * A missing id throws NullPointerException carrying the resource name from getResourceName. A
   * present view of the wrong class fails with ClassCastException at its call site in bind.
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
