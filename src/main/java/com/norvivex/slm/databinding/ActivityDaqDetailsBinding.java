package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;

public final class ActivityDaqDetailsBinding implements ViewBinding {
  @NonNull
  public final MultiTypeLayout rootLayout;

  @NonNull
  public final MultiTypeLayout listLayout;

  /**
   * Both parameters are MultiTypeLayout. Passing them swapped compiles and makes getRoot return
   * listLayout.
   */
  public ActivityDaqDetailsBinding(@NonNull MultiTypeLayout rootLayout,
      @NonNull MultiTypeLayout listLayout) {
    this.rootLayout = rootLayout;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
