package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.SwitchView;

/**
 * Binding for one scene configuration row: a title and the project's own SwitchView, not the
 * platform Switch, inside a LinearLayout root.
 */
public final class ItemViewEvviDexConfigurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchView switchView;

  public ItemViewEvviDexConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
