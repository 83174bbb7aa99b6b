/*
 * Gives typed access to the views of the dialog_pull_single_select layout: an included list
 * section wrapped in its own IncludeRvBinding, a RecyclerView, and cancel and title texts. inflate
 * builds the tree and passes the root to bind, which resolves ids through required. The included
 * section is bound by handing the view found at list_binding to IncludeRvBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.norvivex.slm.R;

/**
 * The root must be a LinearLayout because bind casts it.
 */
public final class DialogPullSingleSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included list section; its views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final IncludeRvBinding listBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;


  /**
   * Arguments arrive positionally from bind, and each parameter type is the cast target of its
   * required call.
   */
  public DialogPullSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvBinding listBinding, @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull RecyclerView rv,
      @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listBinding = listBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPullSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPullSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_pull_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPullSingleSelectBinding bind(@NonNull View rootView) {
    // The view at list_binding is passed to IncludeRvBinding.bind and also stored as rv, so it has
    // to be a RecyclerView to satisfy the cast into that parameter.
    return new DialogPullSingleSelectBinding(
        (LinearLayout) rootView,
        IncludeRvBinding.bind(required(rootView, R.id.list_binding)),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.list_binding),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_title));
  }

  /**
   * Throws NullPointerException with the package:id/entry resource name, e.g. ending in
   * id/tv_title, when the id is absent.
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
