/*
 * Shows a centered, non-dismissable popup where the user enters a verification code and a new
 * password twice, then validates the input before starting a submit coroutine. Focus listeners
 * check each password field when it loses focus, and the confirm button runs an ordered chain of
 * checks that shows a toast and an inline error for the first failure. The `binding` field is set
 * in `onCreate` and shared by the listeners and the two error helpers, so nothing may touch it
 * before the popup is created. The lazily built view model keeps a back reference to this dialog
 * and registers a detach listener on it.
 */
package com.norvivex.slm.ui.user.changingOriginalPassword

import app.config.AppConfig
import app.ext.showToast
import app.ui.bindings.changepassword.ChangePasswordSubmitCoroutine
import app.ui.bindings.changepassword.ChangingOriginalPasswordViewModel
import app.ui.bindings.changepassword.DetachCancelListener
import app.ui.bindings.changepassword.GetCodeCountdownCoroutine
import app.ui.bindings.changepassword.OriginalPasswordToggleListener
import app.ui.bindings.changepassword.NewPasswordVisibilityListener
import app.map.util.PasswordValidator
import app.ktx.core.view.setDebounceClick
import app.ui.binding.scope.viewJob
import app.ext.getStringRes
import com.lxj.xpopup.XPopup
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogChangingOriginalPasswordBinding
import com.mitara.base.popup.BaseCenterPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * Suppressed because the view has no standard View constructor, so it can only be created in code
 * with an account and an optional original password.
 */
@SuppressLint("ViewConstructor")
class ChangingOriginalPasswordDialog(context: Context, val account: String,
                                      val originalPassword: String?) : BaseCenterPopupView(context) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogChangingOriginalPasswordBinding

    /**
     * 与 View 绑定的 ViewModel，View 状态变化时由监听器处理
     */
    val viewModel: ChangingOriginalPasswordViewModel by lazy {
        val viewModel = ChangingOriginalPasswordViewModel()
        viewModel.view = this
        // The ref is created empty and filled after the listener exists, so the listener can
        // receive a handle to its own instance.
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener?>()
        val listener = DetachCancelListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }
    /**
     * Invoked by both cancel buttons just before dismiss.
     */
    var onCancel: () -> Unit = {}
    /**
     * Defaults to a no-op, so calling it without a listener set does nothing.
     */
    var onConfirm: (String) -> Unit = {}

    /**
     * 显示 dialog
     */
    fun showDialog() {
        // Back press and outside taps are disabled, so the cancel buttons or code calling dismiss
        // are the ways to close it.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(this@ChangingOriginalPasswordDialog)
            .show()
    }

    override fun onCreate() {
        // Must run before any listener is attached, since every listener below reads binding.
        binding = DialogChangingOriginalPasswordBinding.bind(bindingRootView)
        binding.cbNewPasswordVisibility.setOnCheckedChangeListener(
            NewPasswordVisibilityListener(this)
        )
        binding.cbAgainVisibility.setOnCheckedChangeListener(
            OriginalPasswordToggleListener(this)
        )
        // Focusing the code field clears any earlier code error.
        binding.etVerificationCode.addFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvCodeError.visibility = View.GONE
            }
        }
        // 密码 8~20 位，不能只由数字、字母或符号中的一种组成
        binding.etNewPassword.addFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.etNewPassword.text.isNullOrEmpty()) {
                binding.tvNewPwdError.text = getStringRes(R.string
                    .dialog_changing_original_password_toast)
                // The lookahead rejects text made only of digits, only of letters, or only of the
                // listed symbols, and the rest requires 8 to 20 characters from the allowed set.
                // For example, "abcdefgh" fails and shows the error, while "abc12345" matches and
                // hides it.
                binding.tvNewPwdError.setVisibility(
                    if (!"(?!(^(\\d+|[a-zA-Z]+|[~!#\$%*\\\\()@,.?/^':;-]+)\$))^[0-9a-zA-Z~!#\$%*()@,.\\\\?/^':;-]{${8},${20}}\$".toRegex().matches(binding.etNewPassword.text.toString())) View.VISIBLE else View.GONE)
                return@addFocusChangeListener
            }
            // Reached while the field has focus or is empty, so an empty field never keeps a stale
            // error.
            binding.tvNewPwdError.visibility = View.GONE
        }
        binding.etAgainPassword.addFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.etAgainPassword.text.isNullOrEmpty()) {
                binding.tvAgainPwdError.text = getStringRes(R.string
                    .dialog_changing_original_password_toast)
                binding.tvAgainPwdError.visibility =
                    if (!"(?!(^(\\d+|[a-zA-Z]+|[~!#\$%*\\\\()@,.?/^':;-]+)\$))^[0-9a-zA-Z~!#\$%*()@,.\\\\?/^':;-]{${8},${20}}\$".toRegex().matches(binding.etAgainPassword.text.toString())) View.VISIBLE else View.GONE
                return@addFocusChangeListener
            }
            binding.tvAgainPwdError.visibility = View.GONE
        }
        binding.tvGetVerificationCode.setDebounceClick {
            // Runs in viewJob, with the click debounced so rapid taps do not start several
            // countdowns.
            this.viewJob.launch { GetCodeCountdownCoroutine(this@ChangingOriginalPasswordDialog)() }
        }
        binding.ivCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        // The checks run in order and only the first failing branch acts: empty code, empty new
        // password, invalid new password, empty repeat, invalid repeat, mismatch, then equal to
        // the original.
        binding.btnConfirm.setDebounceClick {
            if (binding.etVerificationCode.text.isNullOrEmpty()) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast1)
                // The toast depends on AppConfig.canToast and a non-empty string, but the inline
                // error below is shown either way.
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                binding.etVerificationCode.applyErrorStyle()
                binding.tvCodeError.text = getStringRes(R.string.dialog_changing_original_password_toast1)
                binding.tvCodeError.visibility = View.VISIBLE
                return@setDebounceClick
            } else if (binding.etNewPassword.text.isNullOrEmpty()) {
                // This branch uses the field's hint as the message and sets the toast layout and
                // gravity on AppConfig before showing it, instead of using the showToast
                // extension.
                val hint = binding.etNewPassword.hint
                if (AppConfig.canToast() && !hint.isNullOrEmpty()) {
                    AppConfig.setToastLayout(R.layout.toast_tip_icon)
                    AppConfig.setToastGravity(Gravity.CENTER)
                    AppConfig.showToast(hint)
                }
                showNewPwdError(binding.etNewPassword.hint.toString())
                return@setDebounceClick
            } else if (!PasswordValidator.isValid(binding.etNewPassword.text.toString())) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast)
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                showNewPwdError(getStringRes(R.string.dialog_changing_original_password_toast))
            } else if (binding.etAgainPassword.text.isNullOrEmpty()) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast2)
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                showAgainPwdError(getStringRes(R.string.dialog_changing_original_password_toast2))
            } else if (!PasswordValidator.isValid(binding.etAgainPassword.text.toString())) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast)
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                showAgainPwdError(getStringRes(R.string.dialog_changing_original_password_toast))
            } else if (binding.etNewPassword.text.toString() != binding.etAgainPassword.text.toString()) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast3)
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                showNewPwdError(getStringRes(R.string.dialog_changing_original_password_toast3))
                showAgainPwdError(getStringRes(R.string.dialog_changing_original_password_toast3))
            } else if (!originalPassword.isNullOrEmpty() && binding.etNewPassword.text.toString() == originalPassword) {
                val tip = getStringRes(R.string.dialog_changing_original_password_toast4)
                if (AppConfig.canToast() && tip.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
                showNewPwdError(getStringRes(R.string.dialog_changing_original_password_toast4))
                showAgainPwdError(getStringRes(R.string.dialog_changing_original_password_toast4))
            } else {
                // The only path that submits, reached only after every check above passes.
                this.viewJob.launch { ChangePasswordSubmitCoroutine(this@ChangingOriginalPasswordDialog)() }
            }
        }
        binding.tvAccount.text = account
    }
    /**
     * Names the layout that bindingRootView is bound from in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_changing_original_password
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 显示新密码的错误提示
         */
        @JvmStatic
        fun ChangingOriginalPasswordDialog.showNewPwdError(error: String?) {
            // Marks the field and shows the message; the error stays visible until the focus
            // listener on this field hides it.
            binding.etNewPassword.applyErrorStyle()
            binding.tvNewPwdError.text = error
            binding.tvNewPwdError.visibility = View.VISIBLE
        }

        /**
         * 显示确认密码的错误提示
         */
        @JvmStatic
        fun ChangingOriginalPasswordDialog.showAgainPwdError(error2: String?) {
            // Mirrors showNewPwdError for the repeat field, whose error is hidden by its own focus
            // listener.
            binding.etAgainPassword.applyErrorStyle()
            binding.tvAgainPwdError.text = error2
            binding.tvAgainPwdError.visibility = View.VISIBLE
        }
    }

    /**
     * 设置确认监听
     */
    fun setOnConfirmListener(listener: (String) -> Unit): ChangingOriginalPasswordDialog {
        // Returns this so it can be chained with showDialog.
        onConfirm = listener
        return this
    }

}
