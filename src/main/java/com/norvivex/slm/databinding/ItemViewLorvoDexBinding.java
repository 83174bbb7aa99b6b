package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for a daily paper item with a ShadowLayout root. It holds four layouts, two images, a
 * label, two dividers and four texts.
 */
public final class ItemViewLorvoDexBinding implements ViewBinding {
    @NonNull public final ShadowLayout root;
    @NonNull public final LinearLayout layoutFirst;
    @NonNull public final ImageView imageFirst, imageSecond;
    @NonNull public final FillFrameLabel fillLabel;
    @NonNull public final View dividerFirst, dividerSecond;
    @NonNull public final LinearLayout layoutSecond;
    @NonNull public final LinearLayout layoutThird;
    @NonNull public final LinearLayout layoutFourth;
    @NonNull public final TextView textFirst;
    @NonNull public final TextView textSecond;
    @NonNull public final TextView textThird;
    @NonNull public final TextView textFourth;

    /**
     * Parameters are renamed on storage. flowLayout becomes layoutFirst, and imageView and
     * imageView1 become imageFirst and imageSecond. divider1 and divider2 become dividerFirst and
     * dividerSecond. linearLayout to linearLayout2 become layoutSecond to layoutFourth, and
     * textView to textView3 become textFirst to textFourth.
     */
    public ItemViewLorvoDexBinding(
            @NonNull ShadowLayout root,
            @NonNull LinearLayout flowLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView1,
            @NonNull FillFrameLabel fillLabel,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.root = root;
        this.layoutFirst = flowLayout;
        this.imageFirst = imageView;
        this.imageSecond = imageView1;
        this.fillLabel = fillLabel;
        this.dividerFirst = divider1;
        this.dividerSecond = divider2;
        this.layoutSecond = linearLayout;
        this.layoutThird = linearLayout1;
        this.layoutFourth = linearLayout2;
        this.textFirst = textView;
        this.textSecond = textView1;
        this.textThird = textView2;
        this.textFourth = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
