/*
 * Maps device certificate state strings to a label resource and a text color resource.
 */
package app.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norvivex.slm.R

/**
 * 设备证书状态
 */
enum class DeviceAuthorization(
    val state: String, @StringRes val text: Int,
    @ColorRes val color: Int
) {
    /**
     * 证书正常
     */
    NORMAL("normal", R.string.device_authorization_normal, R.color.fixed_text_color5),

    /**
     * 未授权
     */
    UNAUTHORIZED("not_auth", R.string.device_authorization_unauthorized, R.color.fixed_text_color1),

    /**
     * 证书过期
     */
    EXPIRE("expired", R.string.device_authorization_expire, R.color.fixed_text_color2);

    /**
     * Lookups must use state, not name, because UNAUTHORIZED carries "not_auth" and EXPIRE carries
     * "expired".
     */
    companion object
}
