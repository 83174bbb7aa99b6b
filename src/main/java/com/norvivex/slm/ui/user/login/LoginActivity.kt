/*
 * Runs the login screen: it styles the status bar and toolbar, wires the controls, and starts a
 * password login, a phone verification-code login or a WeChat login. The text of tvLoginMode
 * records which mode is active. It shows the label of the mode the user can switch to, so the
 * toggle and the login button both compare it with the two lazily loaded labels. Password and code
 * logins first pass field and agreement-checkbox checks that end in a centered toast. They then go
 * through launchLogin, which shows one loading popup and runs the login block on scope. Login
 * results are observed on viewModel.loginState, and onCreate clears the local database in the
 * background.
 */
package com.norvivex.slm.ui.user.login

import app.ui.binding.scope.IgnoreCoroutineErrorHandler
import app.util.statusbar.StatusBarHelper
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.getErrorMessage
import app.common.core.ext.createLoadingPopup
import app.ktx.core.view.launchWithErrorHandler
import app.ktx.core.view.setDebounceClick
import app.ext.showToast
import app.res.ids.CollectionUtils.ViewUtils
import app.lowcode.cache.UserInfoStore
import app.login.network.CodeLoginCoroutine
import app.login.network.LoginLoadingLambda
import app.login.network.LoginPasswordVisibilityListener
import app.login.network.LoginResultObserver
import app.login.network.PasswordLoginCoroutine
import app.login.network.VerificationCodeCountdown
import app.model.enums.InputType
import app.wechat.WeChatLogin
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.norvivex.slm.R
import com.norvivex.slm.dao.AppDatabase
import com.norvivex.slm.databinding.ActivityLoginBinding
import com.norvivex.slm.ui.user.forgot.ForgotPasswordActivity
import com.norvivex.slm.ui.web.WebViewActivity
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import java.util.regex.Pattern

/**
 * 登录页面
 */
class LoginActivity : BaseActivity() {


    /**
     * Activity-scoped view model; its loginState is observed in initData through
     * LoginResultObserver.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Bound from bindingRootView at the start of initData, so no view access may come before that
     * call.
     */
    lateinit var binding: ActivityLoginBinding

    override fun getLayoutResId(): Int = R.layout.activity_login

    /**
     * Holds the account-field text for the other mode, so switching modes can restore it into
     * etAccount.
     */
    private var savedAccount: String? = null

    /**
     * Counterpart of savedAccount; both start null, so the first switch writes null into etAccount
     * through setText.
     */
    private var savedPhone: String? = null

    /**
     * Loaded lazily because string resources need a live context; compared by value with
     * tvLoginMode's text to tell which mode is showing.
     */
    private val verificationLoginLabel by lazy {
        getStringRes(R.string.activity_login_verification_code_login)
    }

    private val passwordLoginLabel by lazy {
        getStringRes(R.string.activity_login_password_login)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化 绑定
        binding = ActivityLoginBinding.bind(bindingRootView)

        // 通过手机系统中的夜间模式状态设置状态栏颜色为深色还是浅色
        statusBarProperty.isDark = !((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

        // isDark is true unless the system night flag is set, e.g. UI_MODE_NIGHT_YES gives isDark
        // false, so light status-bar content is used on a dark theme.
        StatusBarHelper.setStatusBarStyle(this, statusBarProperty.statusBarColor, statusBarProperty.isDark)

        // Both the resource id and the live view colour are set, so the stored property and the
        // view already on screen agree.
        this.statusBarColorRes = R.color.activity_login_background_color
        this.statusBarView?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.activity_login_background_color
            )
        )

        this.toolbarColorRes = R.color.activity_login_background_color
        this.toolbarContainer?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.activity_login_background_color
            )
        )

        // The login screen hides the back arrow while keeping the toolbar visible.
        this.toolbarBack?.visibility = View.GONE

        this.setToolbarVisible(true)

        binding.tvLicensePolicy.setDebounceClick {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    url = "http://public.vendor.example/user_license_5.0.html"
                )
            )
        }
        binding.tvPrivacyPolicy.setDebounceClick {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    url = "http://public.vendor.example/privacy_policy_5.0.html"
                )
            )
        }

        // The listener receives the activity, so it can reach the password field when the checkbox
        // toggles.
        binding.cbPasswordVisibility.setOnCheckedChangeListener(LoginPasswordVisibilityListener(this))

        // Each switch flips the label, input type, hint and visible panel. It stores the current
        // etAccount text in one saved field and loads the other. A label matching neither constant
        // leaves the screen unchanged.
        binding.tvLoginMode.setOnClickListener {
            val mode = binding.tvLoginMode.text.toString()
            if (mode == verificationLoginLabel) {
                // 切换到验证码登录
                binding.tvLoginMode.text = passwordLoginLabel
                binding.etAccount.inputType = InputType.PHONE.type
                binding.etAccount.setHint(R.string.activity_login_et_phone)
                savedPhone = binding.etAccount.text.toString()
                binding.etAccount.setText(savedAccount)
                binding.clPassword.visibility = View.GONE
                binding.clVerificationCode.visibility = View.VISIBLE
            } else if (mode == passwordLoginLabel) {
                // 切换到密码登录
                binding.tvLoginMode.text = verificationLoginLabel
                binding.etAccount.inputType = InputType.TEXT.type
                binding.etAccount.setHint(R.string.activity_login_et_account)
                savedAccount = binding.etAccount.text.toString()
                binding.etAccount.setText(savedPhone)
                binding.clPassword.visibility = View.VISIBLE
                binding.clVerificationCode.visibility = View.GONE
            }
        }

        intent?.let {
            // Set by the caller after a password change, so the user sees a success toast on
            // arrival; it defaults to false when the extra is absent.
            val isPasswordUpdate = it.getBooleanExtra("password_update", false)
            if (isPasswordUpdate) {
                // 界面显示修改密码成功的提示
                showToast(getString(R.string.activity_login_set_password_success))
            }
        }

        viewModel.loginState.observe(this, LoginResultObserver(this))

        // Requests a code only for a non-empty phone number that matches the pattern; otherwise it
        // shows a toast and returns early.
        binding.tvGetVerificationCode.setDebounceClick {
            if (binding.etAccount.text.isNullOrEmpty()) {
                val message = getStringRes(R.string.activity_login_et_phone)
                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                return@setDebounceClick
            }

            val phone = binding.etAccount.text.toString()
            // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9, e.g.
            // 13812345678 matches, while 12812345678 and 1381234567 do not.
            val p = Pattern.compile("^1[3456789]\\d{9}$")
            if ("" == phone || !p.matcher(phone).matches()) {
                val message = getStringRes(R.string.activity_login_login_toast1)
                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                return@setDebounceClick
            }
            // VerificationCodeCountdown is launched as the coroutine body on scope, with the
            // activity passed in.
            scope.launch(block = VerificationCodeCountdown(this))
        }

        binding.btnLogin.setDebounceClick {
            val mode = binding.tvLoginMode.text
            // A label reading the verification-code text means password mode is showing, so this
            // branch runs the password checks with true.
            val parseTextCode = mode == verificationLoginLabel
            if (parseTextCode) {
                validateAndLogin(true)
            } else if (mode == passwordLoginLabel) {
                // Code-mode checks run in a fixed order: empty phone, phone pattern, empty code,
                // agreement checkbox. Only the first failing check is toasted.
                if (binding.etAccount.text.isNullOrEmpty()) {
                    val message = getStringRes(R.string.activity_login_et_phone)
                    if (AppConfig.canShowToast() && message.isNotEmpty()) {
                        showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                } else {
                    val phone = binding.etAccount.text.toString()
                    val p = Pattern.compile("^1[3456789]\\d{9}$")
                    if ("" == phone || !p.matcher(phone).matches()) {
                        val message = getStringRes(R.string.activity_login_login_toast1)
                        if (AppConfig.canShowToast() && message.isNotEmpty()) {
                            showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                        }
                    } else {
                        if (binding.etVerificationCode.text.isNullOrEmpty()) {
                            val message = getStringRes(R.string.activity_login_login_toast2)
                            if (AppConfig.canShowToast() && message.isNotEmpty()) {
                                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                            }
                        } else {
                            if (!binding.cbProtocol.isChecked) {
                                val message = getStringRes(R.string.activity_login_login_toast_protocol)
                                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                                }
                            } else {
                                // Runs the code login as a suspend invocation inside launchLogin,
                                // so the popup and error handling apply.
                                launchLogin { CodeLoginCoroutine(this@LoginActivity)() }
                            }
                        }
                    }
                }
            }
        }

        // WeChat login checks only the agreement checkbox and bypasses launchLogin;
        // LoginLoadingLambda handles loading for this path.
        binding.tvWechatLogin.setDebounceClick {
            if (!binding.cbProtocol.isChecked) {
                val message = getStringRes(R.string.activity_login_login_toast_protocol)
                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
            } else {
                WeChatLogin.login(this, LoginLoadingLambda(this))
            }
        }

        binding.tvForgetPassowrd.setOnClickListener {
            ViewUtils.startActivity(this, ForgotPasswordActivity::class)
        }
    }

    /**
     * Checks the account, then the password, then the agreement checkbox, and toasts the first
     * failure. The flag is passed unchanged to PasswordLoginCoroutine.
     */
    fun validateAndLogin(isSecondCheckBox: Boolean) {
        if (binding.etAccount.text.isNullOrEmpty()) {
            val message = getStringRes(R.string.activity_login_et_account)
            if (AppConfig.canShowToast() && message.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
        } else if (binding.etPassword.text.isNullOrEmpty()) {
            val message = getStringRes(R.string.activity_login_et_password)
            if (AppConfig.canShowToast() && message.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
        } else if (!binding.cbProtocol.isChecked) {
            val message = getStringRes(R.string.activity_login_login_toast_protocol)
            if (AppConfig.canShowToast() && message.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
        } else {
            launchLogin { PasswordLoginCoroutine(this@LoginActivity, isSecondCheckBox)() }
        }
    }

    /**
     * Shows the loading popup, then runs block on scope. Normal completion dismisses the popup.
     * Any uncaught throwable goes to errorHandler instead, which clears the selected work order,
     * dismisses the popup and toasts the throwable's message if it is non-empty.
     */
    fun launchLogin(block: suspend CoroutineScope.() -> Unit) {
        // 登录过程中的异常统一处理：关闭加载框并提示错误信息
        val errorHandler = CoroutineExceptionHandler { _, t ->

            UserInfoStore.clearSelectedWorkOrder()
            dismissLoading()

            val message = t.getErrorMessage()
            if (AppConfig.canShowToast() && message.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
        }

        val msg = getStringRes(R.string.loading_login)

        // 防止 对话框 重叠
        dismissLoading()

        // The popup is shown and kept in popupView after any earlier one is dismissed, so
        // dismissLoading has the current popup to close.
        val view = createLoadingPopup(this, msg)

        view.show()

        popupView = view

        // dismissLoading after block() runs only if the block returns normally; the error path
        // dismisses inside errorHandler.
        scope.launch(errorHandler) {
            block()
            dismissLoading()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Database clearing runs on scope after super.onCreate. Errors are passed to
        // IgnoreCoroutineErrorHandler with logging off, so a failed clear does not interrupt the
        // screen.
        scope.launchWithErrorHandler(showLog = false, errorHandler = IgnoreCoroutineErrorHandler) {
            // 开始清除数据库数据
            AppDatabase.clearAll()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
