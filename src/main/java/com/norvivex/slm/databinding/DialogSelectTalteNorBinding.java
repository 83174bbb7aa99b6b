/*
 * Gives typed access to the views of the dialog_select_talte_nor layout: an add button, frame and
 * content containers, search input and icons, filter image, several radio buttons, two recycler
 * views, and title, cancel and confirm texts. The inflate overloads build the tree and pass the
 * root to bind. bind looks up ids through required and passes them to the constructor purely by
 * position. The layout root must be a LinearLayout, which getRoot returns.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Keeps only final references for one inflated tree; no state is shared between instances.
 */
public final class DialogSelectTalteNorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FillStyleButton btnAdd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * editText is a ThemeEditText while etKey is declared only as EditText, so etKey accepts any
   * EditText subclass at its id.
   */
  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final LinearLayout firstContentLayout;

  @NonNull
  public final ImageFilterView ivHighFilter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioButton rbForm;

  /**
   * Declared as CompoundButton rather than RadioButton, so the view at rb_select passes the cast
   * if it is any CompoundButton subclass, such as a RadioButton or a CheckBox.
   */
  @NonNull
  public final CompoundButton rbSelect;

  @NonNull
  public final RadioButton rbTheme;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;


  /**
   * bind supplies thirty arguments in this exact order; since required infers each cast from the
   * parameter type, inserting or moving a parameter must be mirrored in bind.
   */
  public DialogSelectTalteNorBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton btnAdd, @NonNull ConstraintLayout constraintLayout,
      @NonNull ThemeEditText editText, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull LinearLayout firstContentLayout,
      @NonNull ImageFilterView ivHighFilter, @NonNull ImageView imageView,
      @NonNull LinearLayout secondContentLayout, @NonNull RadioButton rbSelected,
      @NonNull RadioButton secondRadioButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull ConstraintLayout clAll,
      @NonNull EditText etKey,
      @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flSelected,
      @NonNull FrameLayout flTab,
      @NonNull ImageView ivSearch,
      @NonNull RadioButton rbForm,
      @NonNull CompoundButton rbSelect,
      @NonNull RadioButton rbTheme,
      @NonNull RecyclerView rvSelected,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    // Stores references only; checked state, adapters and listeners are set up by the caller.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.firstContentLayout = firstContentLayout;
    this.ivHighFilter = ivHighFilter;
    this.imageView = imageView;
    this.secondContentLayout = secondContentLayout;
    this.rbSelected = rbSelected;
    this.secondRadioButton = secondRadioButton;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.fourthTextView = fourthTextView;
    this.clAll = clAll;
    this.etKey = etKey;
    this.flAdd = flAdd;
    this.flSelected = flSelected;
    this.flTab = flTab;
    this.ivSearch = ivSearch;
    this.rbForm = rbForm;
    this.rbSelect = rbSelect;
    this.rbTheme = rbTheme;
    this.rvSelected = rvSelected;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTalteNorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTalteNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; the explicit attach
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_talte_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTalteNorBinding bind(@NonNull View rootView) {
    // The LinearLayout cast is evaluated before any lookup, so a different root type fails with
    // ClassCastException first.
    return new DialogSelectTalteNorBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_add),
        required(rootView, R.id.cl_all),
        required(rootView, R.id.et_key),
        required(rootView, R.id.fl_add),
        required(rootView, R.id.fl_selected),
        required(rootView, R.id.first_content_layout),
        required(rootView, R.id.iv_high_filter),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.second_content_layout),
        required(rootView, R.id.rb_selected),
        required(rootView, R.id.rb_select),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.cl_all),
        required(rootView, R.id.et_key),
        required(rootView, R.id.fl_add),
        required(rootView, R.id.fl_selected),
        required(rootView, R.id.fl_tab),
        required(rootView, R.id.iv_search),
        required(rootView, R.id.rb_select),
        required(rootView, R.id.rb_select),
        required(rootView, R.id.rb_selected),
        required(rootView, R.id.rv_selected),
        required(rootView, R.id.tv_cancel),
        required(rootView, R.id.tv_confirm),
        required(rootView, R.id.tv_title));
  }

  /**
   * Finds a child by id and returns it as the call site's type. When it is absent, throws
   * NullPointerException with its resource name, e.g. ending in id/fl_tab.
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
