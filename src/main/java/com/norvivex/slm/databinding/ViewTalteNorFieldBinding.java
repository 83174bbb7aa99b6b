package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 关联表单-字段
 */
public final class ViewTalteNorFieldBinding implements ViewBinding {
  /**
   * Binding for one related-form field. value is the LinearLayout container that callers fill.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout value;

  public ViewTalteNorFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout value,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
