/*
 * Binds item_view_news, rooted at a ShadowLayout, to typed fields. inflate builds the tree, bind
 * resolves children by id in constructor order, and the constructor stores all of them except its
 * layout parameter. Several fields share a view because bind reuses ids: contentFrame and fl both
 * hold fl, swipeMenuLayout and sml hold sml, and six text ids each fill two fields.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norvivex.slm.widget.RedDotView;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewNewsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RedDotView viewRedDot;
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final SwipeMenuLayout sml;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDonTRemind;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;


  /**
   * The layout argument is required by bind but not stored. A layout without the layout id still
   * fails to bind even though no field exposes that view.
   */
  public ItemViewNewsBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layout,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView titleText,
      @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView authorText, @NonNull TextView countText, @NonNull RedDotView viewRedDot,
      @NonNull FrameLayout fl,
      @NonNull SwipeMenuLayout sml,
      @NonNull TextView tvDelete,
      @NonNull TextView tvDonTRemind,
      @NonNull TextView tvRead,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivArrow = ivArrow;
    this.swipeMenuLayout = swipeMenuLayout;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.viewRedDot = viewRedDot;
    this.fl = fl;
    this.sml = sml;
    this.tvDelete = tvDelete;
    this.tvDonTRemind = tvDonTRemind;
    this.tvRead = tvRead;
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
  public static ItemViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is created unattached, and addView adds it only when attachToParent is true. Parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsBinding bind(@NonNull View rootView) {
    // Pairing is by position. titleText, summaryText and timeText take tv_title, tv_subtitle and
    // tv_time, while dateText, authorText and countText take tv_read, tv_don_tremind and
    // tv_delete. Each of these six ids is looked up again later for tvTitle, tvSubtitle, tvTime,
    // tvRead, tvDonTRemind and tvDelete. The casts happen at each argument, so sml must be a
    // SwipeMenuLayout and view_red_dot a RedDotView, or ClassCastException follows.
    return new ItemViewNewsBinding(
        (ShadowLayout) rootView,
        required(rootView, R.id.fl),
        required(rootView, R.id.iv_arrow),
        required(rootView, R.id.layout),
        required(rootView, R.id.sml),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_subtitle),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_read),
        required(rootView, R.id.tv_don_tremind),
        required(rootView, R.id.tv_delete),
        required(rootView, R.id.view_red_dot),
        required(rootView, R.id.fl),
        required(rootView, R.id.sml),
        required(rootView, R.id.tv_delete),
        required(rootView, R.id.tv_don_tremind),
        required(rootView, R.id.tv_read),
        required(rootView, R.id.tv_subtitle),
        required(rootView, R.id.tv_time),
        required(rootView, R.id.tv_title));
  }

  /**
   * Shared lookup for bind. It returns the view found under rootView as the caller's type, or
   * throws NullPointerException whose message names the missing id's resource.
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
