package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;

/**
 * 审批节点
 */
public final class ViewProcessNodeProcessorBinding implements ViewBinding {
  /**
   * Views of an approval node. The references are final and fixed when the binding is built.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RShapeFrameLayout image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Five of these arguments are TextViews, for example name and tvName. A swapped pair still
   * compiles, so keep exactly this order.
   */
  public ViewProcessNodeProcessorBinding(@NonNull LinearLayout rootView,
      @NonNull RShapeFrameLayout image, @NonNull TextView name, @NonNull TextView positionName,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.positionName = positionName;
    this.time = time;
    this.title = title;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
