/*
 * Gives typed access to the views of the dialog_hard_code_advanced_search layout: two
 * LowCodeLayout fields, a content LinearLayout, a MultiTypeLayout, text labels and the confirm,
 * reset and title texts. inflate creates the tree and passes the root to bind. bind looks up ids
 * through required and calls the constructor by position. getRoot exposes the root for the hosting
 * dialog.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.mitara.lowcode.LowCodeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds final view references for one inflated tree; the root must be a LinearLayout because of
 * the cast in bind.
 */
public final class DialogHardCodeAdvancedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LowCodeLayout lowCodeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final LowCodeLayout layoutLowCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;


  /**
   * Parameter order is matched positionally by bind, and each parameter type decides what required
   * casts its view to.
   */
  public DialogHardCodeAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LowCodeLayout lowCodeLayout, @NonNull LinearLayout contentLayout,
      @NonNull MultiTypeLayout multiTypeLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView,
      @NonNull LowCodeLayout layoutLowCode,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    // Only references are stored here; no view state is touched.
    this.rootView = rootView;
    this.lowCodeLayout = lowCodeLayout;
    this.contentLayout = contentLayout;
    this.multiTypeLayout = multiTypeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = fourthTextView;
    this.layoutLowCode = layoutLowCode;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHardCodeAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHardCodeAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root instead of parent; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.dialog_hard_code_advanced_search, parent, false);
    if (attachToParent) {
      // attachToParent true assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHardCodeAdvancedSearchBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup; a non-LinearLayout root throws ClassCastException.
    return new DialogHardCodeAdvancedSearchBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.low_code_layout),
        required(rootView, R.id.content_layout),
        required(rootView, R.id.multi_type_layout),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.layout_low_code),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_reset),
        required(rootView, R.id.tv_title));
  }

  /**
   * Resolves a child by id. A missing id throws NullPointerException naming the resource in
   * package:id/entry form, e.g. ending in id/layout_low_code. A view of an unexpected class throws
   * ClassCastException at the call site.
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
