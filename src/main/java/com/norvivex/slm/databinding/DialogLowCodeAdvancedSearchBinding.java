/*
 * Gives typed access to the views of the dialog_low_code_advanced_search layout: frame- and
 * fill-style dialog buttons, a content LinearLayout, a MultiTypeLayout, a footer, the clear,
 * confirm and set buttons, a search container and a title. The inflate overloads create the tree
 * and pass the root to bind. bind looks up ids through required and calls the constructor by
 * position, and getRoot returns that root for the dialog.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Keeps only final references into one inflated tree whose root must be a LinearLayout.
 */
public final class DialogLowCodeAdvancedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogFrameStyleButton frameStyleButton;

  @NonNull
  public final DialogFillStyleButton fillStyleButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiTypeLayout multiTypeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSet;

  /**
   * Typed as ViewGroup, so any container class placed at search_view_layout passes the cast.
   */
  @NonNull
  public final ViewGroup searchViewLayout;

  @NonNull
  public final TextView tvTitle;


  /**
   * bind fills these parameters positionally, and each parameter type is the cast target of its
   * required call, so the two lists must change together.
   */
  public DialogLowCodeAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFrameStyleButton frameStyleButton,
      @NonNull DialogFillStyleButton fillStyleButton, @NonNull TextView firstTextView,
      @NonNull LinearLayout contentLayout, @NonNull MultiTypeLayout multiTypeLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView fifthTextView,
      @NonNull TextView secondTextView,
      @NonNull Button btnClear,
      @NonNull Button btnConfirm,
      @NonNull Button btnSet,
      @NonNull ViewGroup searchViewLayout,
      @NonNull TextView tvTitle) {
    // Assignments only; listeners and content are attached by whoever uses the binding.
    this.rootView = rootView;
    this.frameStyleButton = frameStyleButton;
    this.fillStyleButton = fillStyleButton;
    this.firstTextView = firstTextView;
    this.contentLayout = contentLayout;
    this.multiTypeLayout = multiTypeLayout;
    this.footerLayout = footerLayout;
    this.secondTextView = secondTextView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnSet = btnSet;
    this.searchViewLayout = searchViewLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowCodeAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowCodeAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_low_code_advanced_search, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowCodeAdvancedSearchBinding bind(@NonNull View rootView) {
    // The LinearLayout cast happens first, so a mismatched root type fails before any child
    // lookup.
    return new DialogLowCodeAdvancedSearchBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.frame_style_button),
        required(rootView, R.id.fill_style_button),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.content_layout),
        required(rootView, R.id.multi_type_layout),
        required(rootView, R.id.footer_layout),
        required(rootView, R.id.fifth_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.btn_clear),
        required(rootView, R.id.btn_confirm),
        required(rootView, R.id.btn_set),
        required(rootView, R.id.search_view_layout),
        required(rootView, R.id.tv_title));
  }

  /**
   * Finds a child by id and returns it as the call site's type. Absence throws
   * NullPointerException with the resource name in package:id/entry form, e.g. ending in
   * id/btn_set.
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
