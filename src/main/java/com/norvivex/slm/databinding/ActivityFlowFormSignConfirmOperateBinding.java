package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.attachment.AttachmentView;
import com.norvivex.slm.view.option.LCRadioBox;
import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;

/**
 * getRoot exposes only the LinearLayout. The radio box and attachment view are reached through
 * their own fields.
 */
public final class ActivityFlowFormSignConfirmOperateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton fillButton;

    @NonNull
    public final FrameStyleButton frameButton;

    @NonNull
    public final FillStyleButton secondFillButton;

    @NonNull
    public final LCRadioBox radioBox;

    @NonNull
    public final AttachmentView attachmentView;

    /**
     * fillButton and secondFillButton are both FillStyleButton, so the compiler cannot catch them
     * being passed in swapped order. Keep the argument order matched to callers.
     */
    public ActivityFlowFormSignConfirmOperateBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull FillStyleButton secondFillButton, @NonNull LCRadioBox radioBox,
            @NonNull AttachmentView attachmentView) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.secondFillButton = secondFillButton;
        this.radioBox = radioBox;
        this.attachmentView = attachmentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
