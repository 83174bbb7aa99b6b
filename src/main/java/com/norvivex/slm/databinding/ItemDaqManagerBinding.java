package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Handles to the views of one item whose root is a ShadowLayout, built through the constructor.
 */
public final class ItemDaqManagerBinding implements ViewBinding {

    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final FillFrameLabel firstLabel;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FillFrameLabel secondLabel;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * The constructor takes sixteen positional arguments, most of them TextViews, so a swap
     * compiles and binds the wrong view. Each label follows its text: firstText then firstLabel,
     * secondText then secondLabel.
     */
    public ItemDaqManagerBinding(@NonNull ShadowLayout rootView,
                                  @NonNull Group firstGroup,
                                  @NonNull Group secondGroup,
                                  @NonNull TextView name,
                                  @NonNull TextView nameContent,
                                  @NonNull TextView type,
                                  @NonNull TextView typeContent,
                                  @NonNull TextView date,
                                  @NonNull TextView firstText,
                                  @NonNull FillFrameLabel firstLabel,
                                  @NonNull TextView secondText,
                                  @NonNull FillFrameLabel secondLabel,
                                  @NonNull TextView thirdText,
                                  @NonNull TextView fourthText,
                                  @NonNull TextView fifthText,
                                  @NonNull TextView sixthText) {
        this.rootView = rootView;

        // The groups come first in the argument list, although the fields declare firstLabel
        // before them.
        this.firstGroup = firstGroup;

        this.secondGroup = secondGroup;
        // From firstText on, texts and labels are stored in argument order.
        this.firstText = firstText;
        this.firstLabel = firstLabel;
        this.secondText = secondText;
        this.secondLabel = secondLabel;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
