/*
 * Displays an input error by styling a ThemeEditText and showing the tip in a TextView. It can
 * also toast the tip through a replaceable callback that defaults to ToastTipAction.
 */
package app.map.util

import android.view.View
import android.widget.TextView
import com.mitara.app.view.text.ThemeEditText

class InputErrorHelper(
    private val stateEditText: ThemeEditText,
    val errorTextView: TextView,
    private val toastConfig: (String) -> Unit = ToastTipAction,
) {
    /**
     * Gaining focus calls showError with an empty tip, which reapplies the error style and leaves
     * the error view visible but blank.
     */
    init {
        //初始化编辑框焦点状态改变监听器
        stateEditText.addFocusChangeListener { _, hasFocus -> if (hasFocus) showError("", false) }
    }

    /**
     * 输入文本错误提示框显示
     * @param tip [String] 提示文本
     * @param showToast [Boolean] 是否显示Toast提示
     */
    fun showError(tip: String, showToast: Boolean = false) {
        //文本框尝试设置错误状态
        stateEditText.applyErrorStyle()
        //展示错误文本
        errorTextView.text = tip
        errorTextView.visibility = View.VISIBLE

        //是否ToastTip框提示异常
        if (showToast == true) toastConfig.invoke(tip)
    }
}
