package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * 子表单组件视图绑定类
 * ViewBinding generated from XML: child_form_sub_form.xml
 */
public final class ChildFormSubFormBinding implements ViewBinding {

    /**
     * 根布局（ShadowLayout 自定义组件）
     */
    @NonNull
    public final ShadowLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * header is accepted but kept in no field. expandButton becomes iconImage, and titleInput, a
     * TextView, becomes titleText.
     */
    public ChildFormSubFormBinding(
            @NonNull ShadowLayout root,
            @NonNull ImageView expandButton,
            @NonNull LinearLayout header,
            @NonNull LinearLayout contentContainer,
            @NonNull TextView titleInput) {
        this.rootLayout = root;
        this.iconImage = expandButton;
        this.contentLayout = contentContainer;
        this.titleText = titleInput;
    }

    /**
     * 获取根View（ShadowLayout组件）
     */
    @Override
    @NonNull
    public View getRoot() {
        // Always the ShadowLayout passed as root.
        return rootLayout;
    }

}
