/*
 * Binds the activity_sign layout, a MotionLayout screen with reset and confirm buttons, a
 * guideline, an orientation icon, an inner MotionLayout, a signature view and a label. inflate
 * builds the tree and calls bind. bind resolves ids into constructor slots. Four ids are read
 * twice, so buttonText and fillReset, buttonText2 and fillSure, signView and signatureView, and
 * textView and textView6 each name one view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.signature.SignView;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Both the root and contentLayout are MotionLayouts; they are separate constructor arguments, so
 * contentLayout need not be the root.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final FrameStyleButton buttonText;

  @NonNull
  public final FillStyleButton buttonText2;

  @NonNull
  public final ImageView ivOrientation;

  /**
   * Found by the content_layout id. findViewById also checks the root itself, so this is the root
   * only if the root carries that id.
   */
  @NonNull
  public final MotionLayout contentLayout;

  @NonNull
  public final SignView signView;

  @NonNull
  public final TextView textView;
  @NonNull
  public final FrameStyleButton fillReset;

  @NonNull
  public final FillStyleButton fillSure;

  @NonNull
  public final SignView signatureView;

  @NonNull
  public final TextView textView6;


  /**
   * Arguments follow bind's lookup order, with guideline9 fourth, between buttonText2 and
   * ivOrientation. The last four repeat the types of earlier ones, so a swap within a type
   * compiles.
   */
  public ActivitySignBinding(@NonNull MotionLayout rootView,
      @NonNull FrameStyleButton buttonText, @NonNull FillStyleButton buttonText2,
      @NonNull Guideline guideline9, @NonNull ImageView ivOrientation,
      @NonNull MotionLayout contentLayout, @NonNull SignView signView, @NonNull TextView textView,
      @NonNull FrameStyleButton fillReset,
      @NonNull FillStyleButton fillSure,
      @NonNull SignView signatureView,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonText2 = buttonText2;
    this.ivOrientation = ivOrientation;
    this.contentLayout = contentLayout;
    this.signView = signView;
    this.textView = textView;
    this.fillReset = fillReset;
    this.fillSure = fillSure;
    this.signatureView = signatureView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root keeps no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes the result the layout's MotionLayout root rather than the
    // parent, so the cast in bind holds.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // With true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the inflated root is not a MotionLayout. fill_reset is
    // looked up first, so its absence is the first failure reported.
    return new ActivitySignBinding(
        (MotionLayout) rootView,
        required(rootView, R.id.fill_reset),
        required(rootView, R.id.fill_sure),
        required(rootView, R.id.guideline9),
        required(rootView, R.id.iv_orientation),
        required(rootView, R.id.content_layout),
        required(rootView, R.id.signature_view),
        required(rootView, R.id.text_view6),
        required(rootView, R.id.fill_reset),
        required(rootView, R.id.fill_sure),
        required(rootView, R.id.signature_view),
        required(rootView, R.id.text_view6));
  }

  /**
   * Throws NullPointerException naming the missing resource. A view of the wrong class fails with
   * ClassCastException at the caller.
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
