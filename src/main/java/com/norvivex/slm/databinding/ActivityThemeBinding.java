/*
 * Binds the activity_theme layout: a ScrollView root with a content LinearLayout, a RadioGroup,
 * dark and light radio buttons, a SwitchView, a mode title and another LinearLayout. inflate
 * builds the tree and calls bind, which resolves the ids into constructor slots. rb_dark, rb_light
 * and sv_system are each read twice, giving two fields per view.
 */
package com.norvivex.slm.databinding;

import com.norvivex.slm.widget.SwitchView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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
  public final RadioGroup rgMode;

  @NonNull
  public final SwitchView settingSwitch;

  @NonNull
  public final TextView tvModeTitle;
  /**
   * Found by linear_layout, a different id from content, so the two fields need not be one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as CompoundButton, so only CompoundButton members such as setChecked and isChecked
   * are reachable through it without a cast.
   */
  @NonNull
  public final CompoundButton rbDark;

  /**
   * Also typed CompoundButton, so RadioButton-specific calls need radioButtonText1 instead.
   */
  @NonNull
  public final CompoundButton rbLight;

  @NonNull
  public final SwitchView svSystem;


  /**
   * rgMode sits between the two radio buttons and settingSwitch, and the arguments follow bind's
   * lookup order. The two RadioButtons share a type, so swapping them compiles but crosses dark
   * and light.
   */
  public ActivityThemeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull RadioButton radioButtonText, @NonNull RadioButton radioButtonText1,
      @NonNull RadioGroup rgMode, @NonNull SwitchView settingSwitch,
      @NonNull TextView tvModeTitle,
      @NonNull LinearLayout linearLayout,
      @NonNull CompoundButton rbDark,
      @NonNull CompoundButton rbLight,
      @NonNull SwitchView svSystem) {
    this.rootView = rootView;
    this.content = content;
    this.radioButtonText = radioButtonText;
    this.radioButtonText1 = radioButtonText1;
    this.rgMode = rgMode;
    this.settingSwitch = settingSwitch;
    this.tvModeTitle = tvModeTitle;
    this.linearLayout = linearLayout;
    this.rbDark = rbDark;
    this.rbLight = rbLight;
    this.svSystem = svSystem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes the result the layout's ScrollView root, which bind casts; a parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    // True requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // content is the first lookup, so a layout missing it fails before any radio button is
    // checked. The second rb_dark lookup returns the view the first one found.
    return new ActivityThemeBinding(
        (ScrollView) rootView,
        required(rootView, R.id.content),
        // radioButtonText, radioButtonText1 and settingSwitch are the views of rbDark, rbLight and svSystem
        required(rootView, R.id.rb_dark),
        required(rootView, R.id.rb_light),
        required(rootView, R.id.rg_mode),
        required(rootView, R.id.sv_system),
        required(rootView, R.id.tv_mode_title),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.rb_dark),
        required(rootView, R.id.rb_light),
        required(rootView, R.id.sv_system));
  }

  /**
   * Throws NullPointerException naming the resource when the id is absent. A view of the wrong
   * class fails with ClassCastException at the caller.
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
