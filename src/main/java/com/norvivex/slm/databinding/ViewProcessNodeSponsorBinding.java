package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 流程发起人
 */
public final class ViewProcessNodeSponsorBinding implements ViewBinding {
  /**
   * Binding for the process sponsor. It declares no view fields.
   */
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
