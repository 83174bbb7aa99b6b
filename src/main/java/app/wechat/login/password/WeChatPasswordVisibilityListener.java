/*
 * Shows or masks the password field of the WeChat password binding screen as a checkbox toggles.
 * It sets the field's input type from InputType.VISIBLE_PASSWORD when checked and ENCRYPT_PASSWORD
 * when unchecked. The binding is fetched from the activity on each event.
 */
package app.wechat.login.password;

import android.widget.CompoundButton;

import app.model.enums.InputType;

import com.norvivex.slm.databinding.ActivityWeChatPasswordBindingAccountBinding;
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity;

public final class WeChatPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final WeChatPasswordBindingAccountActivity activity;

    public WeChatPasswordVisibilityListener(WeChatPasswordBindingAccountActivity activity) {this.activity = activity;}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityWeChatPasswordBindingAccountBinding binding = activity.binding;
        binding.etPassword.setInputType((isChecked ? InputType.VISIBLE_PASSWORD
                : InputType.ENCRYPT_PASSWORD).getType());
    }

}
