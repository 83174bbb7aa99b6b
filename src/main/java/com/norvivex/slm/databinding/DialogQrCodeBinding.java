/*
 * Gives typed access to the views of the dialog_qr_code layout: two QR image views, several
 * labels, and download and search texts. The inflate overloads build the tree and pass the root to
 * bind. bind resolves each id through required and calls the constructor by position, and getRoot
 * returns the FrameLayout root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds final references into one inflated tree; the layout root must be a FrameLayout.
 */
public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * qrCodeImageView and ivQrcode are separate ImageView fields, bound to qr_code_image_view and
   * iv_qrcode respectively.
   */
  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSearch;


  /**
   * Order must match bind's argument list, since each parameter type is the cast target of the
   * corresponding required call.
   */
  public DialogQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView qrCodeImageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView,
      @NonNull ImageView ivQrcode,
      @NonNull TextView textView7,
      @NonNull TextView tvDownload,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.ivQrcode = ivQrcode;
    this.textView7 = textView7;
    this.tvDownload = tvDownload;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; attaching to parent, if asked,
    // is done manually and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // The FrameLayout cast runs before the child lookups, so a wrong root type fails first.
    return new DialogQrCodeBinding(
        (FrameLayout) rootView,
        required(rootView, R.id.qr_code_image_view),
        required(rootView, R.id.first_text_view),
        required(rootView, R.id.second_text_view),
        required(rootView, R.id.third_text_view),
        required(rootView, R.id.iv_qrcode),
        required(rootView, R.id.text_view7),
        required(rootView, R.id.tv_download),
        required(rootView, R.id.tv_search));
  }

  /**
   * Missing ids raise NullPointerException naming the resource, e.g. ending in id/tv_download; a
   * class mismatch raises ClassCastException at the call site.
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
