package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * The left button is a FrameStyleButton and the right one a FillStyleButton, so swapping them in
 * the constructor does not compile.
 */
public final class ActivityAlarmRecordDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameStyleButton leftButton;

  @NonNull
  public final FillStyleButton rightButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tabLayout and viewPager are only stored here, not linked. Tab and page pairing is left to the
   * caller.
   */
  public ActivityAlarmRecordDetailsBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameStyleButton leftButton, @NonNull FillStyleButton rightButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
