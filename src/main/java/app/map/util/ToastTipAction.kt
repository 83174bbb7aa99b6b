/*
 * Provides the default toast callback, which passes the text to TextHelper.showToast with the
 * toast_tip_icon layout and centered gravity.
 */
package app.map.util

import android.view.Gravity
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R

/**
 * Toast提示处理
 */
val ToastTipAction: (text: String) -> Unit = { text ->
    //Toast 开启且文本不为空时才显示
    if (AppConfig.isToastEnabled() && text.isNotEmpty()) {
        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, text)
    }
}
