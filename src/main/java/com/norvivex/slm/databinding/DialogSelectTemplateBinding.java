/*
 * Gives typed access to the views of the dialog_select_template layout: a MultiTypeLayout, a
 * RecyclerView, labels, cancel and confirm texts, and a top text. inflate builds the tree and
 * passes the root to bind. bind resolves ids through required and calls the constructor by
 * position, and getRoot returns the LinearLayout root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds final references for one inflated tree; the root must be a LinearLayout because bind casts
 * it.
 */
public final class DialogSelectTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Unlike some sibling layouts, viewTop is typed as TextView here, so the view at view_top must
   * be one.
   */
  @NonNull
  public final TextView viewTop;


  /**
   * Parameters are filled positionally by bind; each type is the cast target of the matching
   * required call.
   */
  public DialogSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull MultiTypeLayout multiTypeLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView viewTop) {
    this.rootView = rootView;
    this.multiTypeLayout = multiTypeLayout;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = fourthTextView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's own root; attaching is done manually and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTemplateBinding bind(@NonNull View rootView) {
    return new DialogSelectTemplateBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.footer_layout),
        required(rootView, R.id.multi_type_layout),
        required(rootView, R.id.recycler_view),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.view_top));
  }

  /**
   * Throws NullPointerException naming the resource, e.g. ending in id/recycler_view, when the id
   * is absent.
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
