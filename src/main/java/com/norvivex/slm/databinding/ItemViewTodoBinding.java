/*
 * Binds item_view_todo, rooted at a ShadowLayout, to twenty-one child fields. inflate builds the
 * tree, bind looks up each child by id in constructor order, and the constructor stores every
 * argument. Four text ids are looked up twice each, so eight TextView fields share four views as
 * described at bind; every other field has its own id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.RedDotView;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewTodoBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * dividerView is typed as plain View, so divider_view may be any view class without a cast
   * failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RedDotView viewRedDot;
  @NonNull
  public final ImageView ivTheTimeoutFlag;

  @NonNull
  public final ImageView ivTimeoutFlag;

  @NonNull
  public final ImageView ivUrgeFlag;

  /**
   * listViewLayout is typed as ViewGroup, so list_view_layout may be any container.
   */
  @NonNull
  public final ViewGroup listViewLayout;

  @NonNull
  public final LinearLayout llViewTitles;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;


  public ItemViewTodoBinding(@NonNull ShadowLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull View dividerView, @NonNull RedDotView viewRedDot,
      @NonNull ImageView ivTheTimeoutFlag,
      @NonNull ImageView ivTimeoutFlag,
      @NonNull ImageView ivUrgeFlag,
      @NonNull ViewGroup listViewLayout,
      @NonNull LinearLayout llViewTitles,
      @NonNull TextView tvNodeName,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.linearLayout = linearLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.viewRedDot = viewRedDot;
    this.ivTheTimeoutFlag = ivTheTimeoutFlag;
    this.ivTimeoutFlag = ivTimeoutFlag;
    this.ivUrgeFlag = ivUrgeFlag;
    this.listViewLayout = listViewLayout;
    this.llViewTitles = llViewTitles;
    this.tvNodeName = tvNodeName;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. addView attaches it when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTodoBinding bind(@NonNull View rootView) {
    // Pairing is by position. titleText, subtitleText, valueText and statusText take tv_title,
    // tv_subtitle, tv_time and tv_node_name. The last four lookups give the same views to
    // tvNodeName, tvSubtitle, tvTime and tvTitle. Reordering these lines swaps which fields alias
    // each other without raising any error.
    return new ItemViewTodoBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.icon_image),
        required(rootView, R.id.arrow_image),
        required(rootView, R.id.badge_image),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.second_layout),
        required(rootView, R.id.third_layout),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_subtitle),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_node_name),
        required(rootView, R.id.divider_view),
        required(rootView, R.id.view_red_dot),
        required(rootView, R.id.iv_the_timeout_flag),
        required(rootView, R.id.iv_timeout_flag),
        required(rootView, R.id.iv_urge_flag),
        required(rootView, R.id.list_view_layout),
        required(rootView, R.id.ll_view_titles),
        required(rootView, R.id.tv_node_name),
        required(rootView, R.id.tv_subtitle),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_title));
  }

  /**
   * Returns the child with the given id cast to the caller's type. When the id is absent, it
   * throws NullPointerException naming its resource, so binding fails as a whole.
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
