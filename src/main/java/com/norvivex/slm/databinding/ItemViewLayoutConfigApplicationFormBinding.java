package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for an application form entry: a ShadowLayout root with an icon, an arrow image and a
 * label. ItemViewLayoutConfigCommonApplicationFormBinding has the same fields.
 */
public final class ItemViewLayoutConfigApplicationFormBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelText;

  public ItemViewLayoutConfigApplicationFormBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
