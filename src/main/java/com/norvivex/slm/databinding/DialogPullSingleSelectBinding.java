package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the pull single select dialog's views. listBinding is a separate IncludeRvBinding, so its
 * views are reached through that object rather than through fields here.
 */
public final class DialogPullSingleSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeRvBinding listBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogPullSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvBinding listBinding, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.listBinding = listBinding;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
