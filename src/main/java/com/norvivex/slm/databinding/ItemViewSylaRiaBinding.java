package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for a relation form query card: a ShadowLayout root with first, second and last
 * LinearLayouts, each set once and never reassigned.
 */
public final class ItemViewSylaRiaBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout lastLayout;

  public ItemViewSylaRiaBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout lastLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.lastLayout = lastLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
