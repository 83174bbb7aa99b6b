package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;

/**
 * Handles to the views of one attendance record item. Instances are built through the public
 * constructor, so the caller must pass views already found in the inflated item.
 */
public final class ItemAttendanceRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FillFrameLabel firstLabel;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final FillFrameLabel secondLabel;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final FillFrameLabel thirdLabel;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View view;

    /**
     * The arguments are positional and many share a type: three labels, two groups, three
     * ImageViews, three Views and ten TextViews. Swapping two of the same type compiles and
     * silently binds the wrong view.
     */
    public ItemAttendanceRecordBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FillFrameLabel firstLabel,
                                        @NonNull FillFrameLabel secondLabel,
                                        @NonNull FillFrameLabel thirdLabel,
                                        @NonNull Group firstGroup,
                                        @NonNull Group secondGroup,
                                        @NonNull ImageView unusedIcon,
                                        @NonNull ImageView firstIcon,
                                        @NonNull ImageView secondIcon,
                                        @NonNull View view,
                                        @NonNull TextView one,
                                        @NonNull TextView two,
                                        @NonNull TextView three,
                                        @NonNull TextView four,
                                        @NonNull TextView five,
                                        @NonNull TextView six,
                                        @NonNull TextView unusedText,
                                        @NonNull TextView seven,
                                        @NonNull TextView eight,
                                        @NonNull TextView nine,
                                        @NonNull View firstDivider,
                                        @NonNull View secondDivider) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.view = view;
        // Parameters one through nine map to textOne through textNine in order. The field
        // declarations above are sorted by name and do not follow this order.
        this.textOne = one;
        this.textTwo = two;
        this.textThree = three;
        this.textFour = four;
        this.textFive = five;
        this.textSix = six;
        this.textSeven = seven;
        this.textEight = eight;
        this.textNine = nine;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
