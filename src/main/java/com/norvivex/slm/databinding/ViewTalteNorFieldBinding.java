/*
 * Wraps R.layout.view_talte_nor_field, a LinearLayout root with a LinearLayout value and a
 * ViewGroup detailViewLayout. bind requires each of its three child ids and passes the views to
 * the constructor.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 关联表单-字段
 */
public final class ViewTalteNorFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout value;
  @NonNull
  public final ViewGroup detailViewLayout;


  public ViewTalteNorFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout value,
      @NonNull TextView tvLabel,
      @NonNull ViewGroup detailViewLayout) {
    this.rootView = rootView;
    // value must be a LinearLayout, while detailViewLayout only needs to be a ViewGroup, so bind
    // accepts any container type for detail_view_layout.
    this.value = value;
    this.detailViewLayout = detailViewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTalteNorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTalteNorFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_talte_nor_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTalteNorFieldBinding bind(@NonNull View rootView) {
    return new ViewTalteNorFieldBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.value),
        required(rootView, R.id.tv_label),
        required(rootView, R.id.detail_view_layout));
  }

  /**
   * A missing id throws NullPointerException naming the resource. The first absent id in bind's
   * argument order is the one reported.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
