package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Five TextViews are positional: first, second, third, fourth, then updateTimeText, with
   * switchView last. Reordering same-typed arguments compiles but binds fields to the wrong views.
   */
  public ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView updateTimeText, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.switchView = switchView;
    this.thirdText = thirdText;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
