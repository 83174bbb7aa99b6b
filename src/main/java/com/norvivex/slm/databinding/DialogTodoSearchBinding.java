package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.view.select.DialogSelectView;
import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;

/**
 * Binding for the to-do search dialog, rooted at a LinearLayout. It exposes both dialog button
 * styles, a member picker, a select view and a MultiTypeLayout. References are fixed at
 * construction and never reassigned.
 */
public final class DialogTodoSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogFillStyleButton btnFillStyle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final MemberView memberView;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final DialogFrameStyleButton rightButton;

    @NonNull
    public final DialogSelectView selectView;

    /**
     * Callers must pass views in this parameter order, not field order: rightButton comes second.
     * With two TextView arguments, swapping them still compiles.
     */
    public DialogTodoSearchBinding(@NonNull LinearLayout rootView,
                                   @NonNull DialogFrameStyleButton rightButton,
                                   @NonNull DialogFillStyleButton btnFillStyle,
                                   @NonNull LinearLayout container, @NonNull MultiTypeLayout multiTypeLayout,
                                   @NonNull TextView hintText, @NonNull MemberView memberView,
                                   @NonNull DialogSelectView selectView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnFillStyle = btnFillStyle;
        this.container = container;
        this.hintText = textView2;
        this.memberView = memberView;
        this.multiTypeLayout = multiTypeLayout;
        this.rightButton = rightButton;
        this.selectView = selectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
