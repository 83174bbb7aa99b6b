package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Details container: a CheckBox, a HardCodeDetailsLayout and a label inside a ShadowLayout root.
 */
public final class ViewHcDetailsContainerBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HardCodeDetailsLayout detailsLayout;

  @NonNull
  public final TextView textView;

  /**
   * Stores each reference as given; fields are final, so a new inflation needs a new binding.
   */
  public ViewHcDetailsContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox checkBox, @NonNull HardCodeDetailsLayout detailsLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailsLayout = detailsLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
