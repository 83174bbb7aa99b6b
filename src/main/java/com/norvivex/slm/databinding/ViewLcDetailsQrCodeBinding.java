/*
 * Gives typed fields for the view_lc_details_qr_code layout, a LinearLayout root with one
 * ImageView and one TextView. bind looks up each id through required and passes the views to the
 * constructor, and inflate creates the tree before calling bind. qrCodeImage and ivQrcode both
 * hold the R.id.iv_qrcode view, and titleText and tvTitle both hold the R.id.tv_title view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsQrCodeBinding implements ViewBinding {
    /**
     * Same object as ivQrcode; an image set through either field shows in the same ImageView.
     */
    @NonNull public final ImageView qrCodeImage;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvTitle;


    public ViewLcDetailsQrCodeBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView qrCodeImage,
            @NonNull TextView titleText,
            @NonNull ImageView ivQrcode,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.qrCodeImage = qrCodeImage;
        this.titleText = titleText;
        this.ivQrcode = ivQrcode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView; with false,
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_lc_details_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsQrCodeBinding bind(@NonNull View rootView) {
    // Four lookups for two ids; each repeated lookup returns the view found the first time.
    return new ViewLcDetailsQrCodeBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.iv_qrcode),
        required(rootView, R.id.tv_title),
        required(rootView, R.id.iv_qrcode),
        required(rootView, R.id.tv_title));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
