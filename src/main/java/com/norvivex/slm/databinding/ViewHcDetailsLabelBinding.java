package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Label row: an inner LinearLayout and a TextView under an outer LinearLayout.
 */
public final class ViewHcDetailsLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView textView;

  public ViewHcDetailsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.textView = textView;
  }

  /**
   * Returns the outer rootView, not labelLayout, though both are LinearLayouts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
