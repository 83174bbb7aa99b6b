package com.norvivex.slm.ui.user.upate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ext.getColorCompat
import app.ext.requestLiveData
import app.lowcode.cache.UserInfoStore
import app.password.reset.repo.ConfirmPasswordFocusListener
import app.password.reset.repo.LoginRedirect
import app.password.reset.repo.NewPasswordFocusListener
import app.password.reset.repo.PasswordVisibilityListener
import app.password.reset.repo.SetPasswordCoroutine
import app.res.ids.CollectionUtils.ViewUtils
import app.verification.VerificationType
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.databinding.ActivitySetPasswordBinding
import com.mitara.app.view.text.ThemeEditText
import com.mitara.base.activity.BaseAppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseAppCompatActivity::class)
class SetPasswordActivity : Hilt_SetPasswordActivity() {

    lateinit var vb: ActivitySetPasswordBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_set_password
    }

    private val viewModel by viewModels<SetPasswordViewModel>()

    override fun initViews(savedInstanceState: Bundle?) {

        vb = ActivitySetPasswordBinding.bind(bindingRootView).apply {
            title = getString(R.string.activity_set_password)
            loadingView.visibility = View.VISIBLE
        }

        val account = intent.getStringExtra(EXTRA_ACCOUNT).orEmpty()
        // Throws if the type extra is absent, so start this screen through createIntent; a missing
        // account or code becomes an empty string instead.
        val type = intent.getSerializableExtra(EXTRA_TYPE) as VerificationType
        val code = intent.getStringExtra(EXTRA_CODE).orEmpty()

        vb.run {

            cbNewPwd.setOnCheckedChangeListener(PasswordVisibilityListener(etNewPwd))
            cbConfirmPwd.setOnCheckedChangeListener(PasswordVisibilityListener(etConfirmPwd))

            etNewPwd.setOnFocusChangeListener(NewPasswordFocusListener(this@SetPasswordActivity, vb))
            etConfirmPwd.setOnFocusChangeListener(ConfirmPasswordFocusListener(this@SetPasswordActivity, vb))

            btnSure.setOnClickListener {

                // Checks run in order and stop at the first failure, so only one toast shows.
                // Empty fields are checked before format, so a blank field shows its hint rather
                // than the format error.
                val checkResult = when {
                    etNewPwd.isEmptyWithHint() -> false
                    etConfirmPwd.isEmptyWithHint() -> false
                    etNewPwd.text.toString().isInvalidFormat() -> false
                    etConfirmPwd.text.toString().isInvalidFormat() -> false
                    etNewPwd.text.toString() != etConfirmPwd.text.toString() -> {
                        ViewUtils.showToast(getString(R.string.activity_set_password_different_password_error))
                        false
                    }
                    else -> true
                }

                // Runs only after every check passed; dismissLoading runs for each result the
                // observer receives.
                if (checkResult) {
                    showLoadingPopup()
                    requestLiveData(
                        SetPasswordCoroutine(
                            viewModel,
                            account,
                            etNewPwd.text.toString(),
                            code,
                            type
                        )
                    ).observe(this@SetPasswordActivity, ResultObserver(this@SetPasswordActivity, vb))
                }
            }
        }
    }


    class ResultObserver(
            private val activity: SetPasswordActivity,
            private val binding: ActivitySetPasswordBinding) : Observer<HttpResult<Any?>> {
        override fun onChanged(result: HttpResult<Any?>) {
            activity.run {
                dismissLoading()
                // The server message is shown for every result; a success adds a second toast.
                ViewUtils.showToast(result.msg)
                if (result.isSuccessful()) {
                    ViewUtils.showToast(getString(R.string.activity_set_password_set_success))
                    UserInfoStore.instance.clearSelectedWorkOrder()
                    // The redirect runs 500 ms after success, and the selected work order is
                    // cleared first.
                    binding.btnSure.postDelayed(LoginRedirect(activity), 500)
                }
            }
        }
    }

    fun EditText.isEmptyWithHint(): Boolean {
        if (text.isEmpty()) {
            ViewUtils.showToast(hint)
            return true
        }
        return false
    }

    /**
     * Returns true when invalid. The text must be 8 to 20 characters from digits, letters and the
     * listed symbols, and not all of one group. For example, "12345678" fails and "abc12345"
     * passes.
     */
    fun String.isInvalidFormat(): Boolean {
        val MIN = 8
        val MAX = 20
        // 匹配8到20位（数字、字母、字符）其中至少2种组成的组合
        val patten = "(?!(^(\\d+|[a-zA-Z]+|[~!#$%*\\\\()@,.?/^':;-]+)$))^[0-9a-zA-Z~!#$%*()@,.\\\\?/^':;-]{$MIN,$MAX}$"
        return if (!matches(Regex(patten))) {
            ViewUtils.showToast(getString(R.string.activity_set_password_format_error))
            true
        } else {
            false
        }
    }

    fun refreshPasswordState(hasFocus: Boolean, editText: ThemeEditText, errorText: View) {
        // Gaining focus always hides the error text.
        if (hasFocus) {
            errorText.visibility = View.INVISIBLE
            editText.updateStyleByText()
        } else {
            val MIN = 8
            val MAX = 20
            // Same pattern as isInvalidFormat; change both together.
            val patten = "(?!(^(\\d+|[a-zA-Z]+|[~!#$%*\\\\()@,.?/^':;-]+)$))^[0-9a-zA-Z~!#$%*()@,.\\\\?/^':;-]{$MIN,$MAX}$"
            val matches = editText.text.toString().matches(Regex(patten))

            // A blank field left on blur shows no error.
            if (!matches && editText.text.toString().isNotEmpty()) {
                // Show an error message
                errorText.visibility = View.VISIBLE
                editText.applyErrorStyle()
            }
            editText.setTextColor(getColorCompat(editText.enableTextColor))
        }
    }

    companion object {

        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_CODE = "code"

        @JvmStatic
        fun createIntent(context: Context, account: String, code: String, type: VerificationType): Intent {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_CODE, code)
            return intent
        }
    }

}
