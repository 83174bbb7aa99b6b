package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * 微信密码绑定账户视图绑定类
 * ViewBinding generated from XML: activity_we_chat_password_binding_account.xml
 */
public final class ActivityWeChatPasswordBindingAccountBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FillStyleButton submitButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ThemeEditText passwordEditText;

    @NonNull
    public final ThemeEditText accountEditText;

    @NonNull
    public final TextView tipText;

    /**
     * Arguments are positional. passwordEditText comes before accountEditText, and both are
     * ThemeEditText, so a swapped call still compiles. formLayout is accepted but kept in no
     * field.
     */
    public ActivityWeChatPasswordBindingAccountBinding(
            @NonNull LinearLayout root,
            @NonNull FillStyleButton submitButton,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout formLayout,
            @NonNull ThemeEditText passwordEditText,
            @NonNull ThemeEditText accountEditText,
            @NonNull TextView tipText) {
        // @NonNull is not checked at runtime. A null argument is stored as is and fails only when
        // the field is first used.
        this.rootLayout = root;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.passwordEditText = passwordEditText;
        this.accountEditText = accountEditText;
        this.tipText = tipText;
    }

    /**
     * 获取根视图
     *
     * @return 根LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument. rootLayout is final, so every call returns the same instance.
        return rootLayout;
    }
}
