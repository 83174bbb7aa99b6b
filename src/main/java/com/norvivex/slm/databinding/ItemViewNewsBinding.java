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

/**
 * Binding for a news item. The root is a ShadowLayout, the content sits in a SwipeMenuLayout, and
 * a RedDotView is shown alongside the text fields.
 */
public final class ItemViewNewsBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageView;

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
  public final RedDotView redDotView;

  public ItemViewNewsBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imageView, @NonNull LinearLayout layout,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView titleText,
      @NonNull TextView summaryText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView authorText, @NonNull TextView countText, @NonNull RedDotView redDotView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
