/*
 * Wraps R.layout.view_syla_ria, a LinearLayout root with a FillStyleButton, a FrameLayout and
 * TextViews. bind requires each child id in its list and passes the views in parameter order. The
 * constructor stores them by name.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 关联表单-查询
 */
public final class ViewSylaRiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flViewAllData;

  @NonNull
  public final FillStyleButton btnAdd;

  @NonNull
  public final TextView tvLabel;
  @NonNull
  public final TextView cbTitle;


  /**
   * Arguments run btnAdd, tvLabel, condition, which differs from the field order, so positional
   * calls must follow this list.
   */
  public ViewSylaRiaBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton btnAdd, @NonNull TextView tvLabel,
      @NonNull FrameLayout flViewAllData, @NonNull TextView textView,
      @NonNull TextView cbTitle) {
    // Assignment order differs from the parameter order without effect, since each value goes to
    // its own field.
    this.rootView = rootView;
    this.flViewAllData = flViewAllData;
    this.btnAdd = btnAdd;
    this.tvLabel = tvLabel;
    this.cbTitle = cbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSylaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSylaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_syla_ria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSylaRiaBinding bind(@NonNull View rootView) {
    // Arguments are positional. btn_add must be a FillStyleButton and fl_view_all_data a
    // FrameLayout, or the cast at this call fails. tv_label, text_view and cb_title fill TextView
    // slots, and a swap among them would still compile.
    return new ViewSylaRiaBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_add),
        required(rootView, R.id.tv_label),
        required(rootView, R.id.fl_view_all_data),
        required(rootView, R.id.text_view),
        required(rootView, R.id.cb_title));
  }

  /**
   * A missing id throws NullPointerException naming the resource. Lookups happen left to right in
   * bind, so the first absent id is reported.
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
