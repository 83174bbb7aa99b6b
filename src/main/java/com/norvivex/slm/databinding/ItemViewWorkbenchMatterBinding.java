package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.RedDotView;

/**
 * Holds direct references to one workbench item's views, so callers avoid repeated view lookups.
 */
public final class ItemViewWorkbenchMatterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RedDotView redDotView;

  public ItemViewWorkbenchMatterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull RedDotView redDotView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
