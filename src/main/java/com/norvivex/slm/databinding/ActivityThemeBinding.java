package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;

/**
 * The root is a ScrollView; content is a separate LinearLayout, distinct from what getRoot
 * returns.
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioButton radioButtonText;

  @NonNull
  public final RadioButton radioButtonText1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwitchView settingSwitch;

  @NonNull
  public final TextView textView;

  /**
   * radioButtonText and radioButtonText1 are both RadioButtons, so their position decides which
   * field holds which button. settingSwitch is the project's SwitchView type.
   */
  public ActivityThemeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull RadioButton radioButtonText, @NonNull RadioButton radioButtonText1,
      @NonNull RadioGroup radioGroup, @NonNull SwitchView settingSwitch,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.radioButtonText = radioButtonText;
    this.radioButtonText1 = radioButtonText1;
    this.radioGroup = radioGroup;
    this.settingSwitch = settingSwitch;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
