package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.rate.RateExtView;
import com.norvivex.slm.widget.table.TableView;

/**
 * 表格评分详情
 */
public final class ViewRateTableBinding implements ViewBinding {
  /**
   * Views of the table rating detail. The header cells one through tableFive are kept as separate
   * fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView one;

  @NonNull
  public final RateExtView rate;

  @NonNull
  public final TextView tableFive;

  @NonNull
  public final TextView tableFour;

  @NonNull
  public final TableView tableView;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Three LinearLayouts follow rootView, then five TextViews in the order one, two, three,
   * tableFour, tableFive. Same-typed neighbours make this order binding.
   */
  public ViewRateTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTable, @NonNull LinearLayout llHeader, @NonNull TextView one,
      @NonNull TextView two, @NonNull TextView three, @NonNull TextView tableFour,
      @NonNull TextView tableFive, @NonNull RateExtView rate, @NonNull TableView tableView) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.one = one;
    this.two = two;
    this.three = three;
    this.tableFour = tableFour;
    this.tableFive = tableFive;
    this.rate = rate;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
