package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for a relation form card: a ShadowLayout root, two LinearLayouts and an icon. Fields are
 * assigned as passed, and no view is looked up here.
 */
public final class ItemViewTalteNorCardBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout secondLayout;

  public ItemViewTalteNorCardBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.iconImage = iconImage;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
