package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 红点
 */
public final class ViewRedDotBinding implements ViewBinding {
  /**
   * Binding for the red dot. It declares no view fields.
   */
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
