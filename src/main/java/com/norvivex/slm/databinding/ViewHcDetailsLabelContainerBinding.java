package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Details container that carries a FillFrameLabel instead of a CheckBox, with a
 * HardCodeDetailsLayout and a label, in a ShadowLayout root.
 */
public final class ViewHcDetailsLabelContainerBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FillFrameLabel fillFrameLabel;

  @NonNull
  public final HardCodeDetailsLayout detailsLayout;

  @NonNull
  public final TextView textView;

  public ViewHcDetailsLabelContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull FillFrameLabel fillFrameLabel, @NonNull HardCodeDetailsLayout detailsLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fillFrameLabel = fillFrameLabel;
    this.detailsLayout = detailsLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
