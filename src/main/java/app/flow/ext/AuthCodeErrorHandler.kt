package app.flow.ext

import android.view.Gravity
import android.widget.TextView
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getErrorMessage
import app.res.ids.CollectionUtils.setVisible
import com.norvivex.slm.R

/**
 * 验证码请求出错时的处理器
 *
 * 负责处理验证码请求失败后的操作，包括：
 * - 获取错误信息
 * - 调试模式下且错误信息不为空时显示带图标的提示
 * - 将TextView设为可见
 *
 * @property textView 出错后需要设为可见的TextView
 */
class AuthCodeErrorHandler(
    /** 出错后需要设为可见的TextView */
    private val textView: TextView
) {
    /**
     * 处理错误
     *
     * @param collector 协程流收集器（未使用）
     * @param error 发生的错误异常
     */
    suspend operator fun invoke(collector: Any, error: Throwable) {
        // 获取错误信息
        val errorMessage = error.getErrorMessage()
        // 调试模式下显示带图标的提示
        if (AppConfig.isDebug() && errorMessage.isNotEmpty()) {
            // Shown only in debug builds and only for a non-empty message; the TextView below is
            // made visible for every error, even when no toast appears.
            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMessage)
        }
        // 将TextView设为可见
        textView.setVisible(true)
    }
}
