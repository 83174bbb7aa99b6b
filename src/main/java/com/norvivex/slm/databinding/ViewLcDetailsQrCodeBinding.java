package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * qrCodeImage is a plain ImageView. This class only holds it, so whatever fills it must set the
 * image itself.
 */
public final class ViewLcDetailsQrCodeBinding implements ViewBinding {
    @NonNull public final ImageView qrCodeImage;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsQrCodeBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView qrCodeImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.qrCodeImage = qrCodeImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
