/*
 * Gives typed access to the views of the dialog_equipment_select layout: a themed edit field,
 * filter and search icons, a content container and the reset and confirm texts. inflate builds the
 * tree and passes its root to bind, which looks up ids through required and feeds the constructor
 * by position. getRoot returns that root for use as the dialog's content.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds the equipment select dialog's views. rootView is the outer LinearLayout and llContent
 * a separate LinearLayout field.
 */
public final class DialogEquipmentSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final ImageFilterView ivHighFilter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final ThemeEditText etKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;


  /**
   * Argument order in bind must follow this parameter list, because each required call infers its
   * cast target from the parameter it fills.
   */
  public DialogEquipmentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editText, @NonNull ImageFilterView ivHighFilter,
      @NonNull ImageView imageView, @NonNull LinearLayout llContent,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView,
      @NonNull ThemeEditText etKey,
      @NonNull ImageView ivSearch,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivHighFilter = ivHighFilter;
    this.imageView = imageView;
    this.llContent = llContent;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.etKey = etKey;
    this.ivSearch = ivSearch;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes from the XML unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root rather than parent;
    // attaching happens manually when requested.
    View root = inflater.inflate(R.layout.dialog_equipment_select, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquipmentSelectBinding bind(@NonNull View rootView) {
    // The LinearLayout cast runs before any lookup and throws ClassCastException if the layout
    // root is another view type.
    return new DialogEquipmentSelectBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.et_key),
        required(rootView, R.id.iv_high_filter),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.ll_content),
        required(rootView, R.id.tv_reset),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.et_key),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_reset));
  }

  /**
   * Returns the descendant with the given id, cast to the type the call site expects. When it is
   * absent, throws NullPointerException naming the id in package:id/entry form, for example ending
   * in id/et_key.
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
