/*
 * Binds view_calendar, a ConstraintLayout root, to navigation icons, a title, a ViewPager2 and its
 * container. bind demands thirteen distinct ids; the seven numbered text views must exist but the
 * constructor keeps none of them. iv_left, iv_right, iv_expand, tv_title and vp are each fetched
 * twice, so firstImageView is ivLeft, secondImageView ivRight, thirdImageView ivExpand,
 * titleTextView tvTitle and viewPager vp.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.iv_left, not from a separate first image.
   */
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * llVp comes from R.id.ll_vp, looked up once, and has no alias.
   */
  @NonNull
  public final LinearLayout llVp;

  @NonNull
  public final TextView titleTextView;

  /**
   * Same ViewPager2 as vp; an adapter set through either field is seen by both.
   */
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;


  /**
   * firstTextView through seventhTextView serve only bind's presence check; titleTextView, passed
   * between fifth and sixth, is the text parameter that is kept.
   */
  public ViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull LinearLayout llVp,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView titleTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull ViewPager2 viewPager,
      @NonNull ImageView ivExpand,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight,
      @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.llVp = llVp;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
    this.ivExpand = ivExpand;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root rather than the parent, which bind
    // casts.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Argument positions decide the aliasing: the first three image lookups here are iv_left,
    // iv_right and iv_expand, in that order.
    return new ViewCalendarBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.iv_left),
        required(rootView, R.id.iv_right),
        required(rootView, R.id.iv_expand),
        required(rootView, R.id.ll_vp),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.fourth_text_view),
        required(rootView, R.id.fifth_text_view),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.sixth_text_view),
        required(rootView, R.id.seventh_text_view),
        required(rootView, R.id.vp),
        required(rootView, R.id.iv_expand),
        required(rootView, R.id.iv_left),
        required(rootView, R.id.iv_right),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.vp));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // Any of the thirteen ids missing from the tree, including the unkept numbered texts, throws
    // here.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
