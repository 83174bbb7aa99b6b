package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvivex.slm.widget.label.BlueFrameLabel;
import com.norvivex.slm.widget.label.GrayFrameLabel;

public final class FragmentMeBinding implements ViewBinding {

    /**
     * The root and nestedRefreshLayout are both SwipeRefreshLayouts. getRoot returns this outer
     * one, not the nested one.
     */
    @NonNull
    public final SwipeRefreshLayout rootLayout;

    /**
     * headerLayout, profileLayout and menuLayout share one type, so constructor argument order
     * alone decides which field holds which view.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * The gray and blue labels have different types, so the constructor cannot take them in
     * swapped order.
     */
    @NonNull
    public final GrayFrameLabel grayLabel;

    @NonNull
    public final BlueFrameLabel blueLabel;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final SwipeRefreshLayout nestedRefreshLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView departmentText;

    /**
     * Every view must be non-null. The stored fields are final and keep these instances for the
     * binding's lifetime.
     */
    public FragmentMeBinding(
            @NonNull SwipeRefreshLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout profileLayout,
            @NonNull ConstraintLayout menuLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull GrayFrameLabel grayLabel,
            @NonNull BlueFrameLabel blueLabel,
            @NonNull LinearLayout listLayout,
            @NonNull SwipeRefreshLayout nestedRefreshLayout,
            @NonNull TextView nicknameText,
            @NonNull TextView nameText,
            @NonNull TextView usernameText,
            @NonNull TextView numberAndIdText,
            @NonNull TextView departmentText,
            @NonNull TextView jobPositionText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.profileLayout = profileLayout;
        this.menuLayout = menuLayout;
        this.avatarImage = avatarImage;
        this.grayLabel = grayLabel;
        this.blueLabel = blueLabel;
        this.listLayout = listLayout;
        this.nestedRefreshLayout = nestedRefreshLayout;
        this.nameText = nameText;
        this.departmentText = departmentText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
