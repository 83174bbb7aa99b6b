/*
 * Runs the screen for binding or changing an email address. The mode comes from the launching
 * intent, sets the title and subtitle, and is stored in the view model. The get-code button and
 * the confirm button both check the email field before acting: first that it is not empty, then
 * that it matches the format pattern. Confirm also needs a non-empty code. It then shows a loading
 * dialog and runs an account-exists check, whose result goes to BindMailConfirmObserver. The
 * static bindMail helper sends the email and code as an update, and BindMailFinishObserver handles
 * the result.
 */
package com.norvivex.slm.ui.me.obveNex.mail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.ext.toLiveData as asLiveData
import app.ext.getStringRes
import obveNex.mail.BindMailConfirmObserver
import obveNex.mail.BindMailFinishObserver
import obveNex.mail.bindMailVerificationCoroutine
import obveNex.mail.CheckAccountExistCoroutine
import obveNex.mail.UpdateUserEmailLambda
import app.map.util.InputErrorHelper
import app.ktx.core.view.debounceClick
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityBindMailBinding
import com.mitara.base.activity.BaseActivity
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * 绑定邮箱、修改邮箱
 */
class BindMailActivity : BaseActivity() {

    /**
     * Each mode pairs a title string with a subtitle string. createIntent passes the constant's
     * name through the intent, and initData reads it back with valueOf.
     */
    enum class UIMode(
        @StringRes val titleRes: Int,
        @StringRes val subtitle: Int
    ) {

        Bind(R.string.activity_bind_mail_title, R.string.activity_bind_mail_subtitle),

        Change(R.string.activity_bind_mail_title1, R.string.activity_bind_mail_subtitle1),

    }

    /**
     * The coroutines and the observers reach this view model through the activity instance, as
     * bindMail does.
     */
    val viewModel: BindMailViewModel by viewModels()

    /**
     * These fields are assigned only in initData, so click handlers and bindMail must not run
     * before it.
     */
    lateinit var binding: ActivityBindMailBinding
    lateinit var mailStateHelper: InputErrorHelper
    lateinit var verificationCodeStateHelper: InputErrorHelper
    override fun getLayoutResId(): Int = R.layout.activity_bind_mail

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBindMailBinding.bind(bindingRootView)

        // A missing extra falls back to Bind. A string that names no constant makes valueOf throw
        // IllegalArgumentException.
        val initialFlag = intent.getStringExtra(EXTRA_UI_MODE) ?: UIMode.Bind.name
        viewModel.mode = UIMode.valueOf(initialFlag)

        val titleText = getStringRes(viewModel.mode.titleRes)
        initToolbar(true)
        titleView?.text = titleText

        binding.tvSubtitle.text = getStringRes(viewModel.mode.subtitle)

        // Links the email field to its own error text view, so errors show next to the input.
        mailStateHelper = InputErrorHelper(
            binding.etMail,
            binding.tvMailError
        )

        verificationCodeStateHelper = InputErrorHelper(
            binding.etVerificationCode,
            binding.tvCodeError
        )


        binding.tvGetVerificationCode.debounceClick {
            val s = binding.etMail.text
            // An empty field gets its own message, separate from the invalid-format message.
            if (s.isNullOrEmpty()) {
                mailStateHelper.showError(getString(R.string.activity_bind_mail_toast), true)
            } else {
                val matcher: Matcher =
                    Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$")
                        .matcher(binding.etMail.text.toString())
                if (binding.etMail.text.toString() != "" && matcher.matches()) {
                    // Launched in the activity's scope and given the activity itself, so the
                    // coroutine can reach its views and view model.
                    scope.launch { bindMailVerificationCoroutine(this@BindMailActivity) }
                } else {
                    mailStateHelper.showError(getString(R.string.activity_bind_mail_toast1), true)
                }
            }
        }

        binding.btn.debounceClick {
            val s = binding.etMail.text
            if (s.isNullOrEmpty()) {
                mailStateHelper.showError(getString(R.string.activity_bind_mail_toast), true)
            } else {
                val emailAddress = binding.etMail.text.toString()
                val matcher: Matcher =
                    Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$")
                        .matcher(emailAddress)
                if (emailAddress != "" && matcher.matches()) {
                    // Only emptiness is checked here, and the code's format is not checked.
                    val code = binding.etVerificationCode.text
                    if (!code.isNullOrEmpty()) {
                        showLoadingDialog2()
                        val model = viewModel
                        // The suspending call is turned into LiveData and observed with this
                        // activity as lifecycle owner. Each click creates a new LiveData and a new
                        // observer.
                        suspend { CheckAccountExistCoroutine(model, binding.etMail.text.toString())() }
                            .asLiveData()
                            .observe(
                                this@BindMailActivity,
                                BindMailConfirmObserver(this@BindMailActivity)
                            )

                    } else {
                        verificationCodeStateHelper.showError(
                            getString(R.string.activity_bind_mail_toast2),
                            true
                        )
                    }
                } else {
                    mailStateHelper.showError(getString(R.string.activity_bind_mail_toast1), true)
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * createIntent and initData both use this key, so they must stay in step.
         */
        private const val EXTRA_UI_MODE = "UIMode"

        @JvmStatic
        fun createIntent(context: Context, mode: UIMode): Intent {
            val intent = Intent(context, BindMailActivity::class.java)
            intent.putExtra(EXTRA_UI_MODE, mode.name)
            return intent
        }

        @JvmStatic
        fun bindMail(activity: BindMailActivity) {
            // The field values are read when bindMail is called, not when the code was requested.
            val model = activity.viewModel
            val emailAddress = activity.binding.etMail.text.toString()
            val code = activity.binding.etVerificationCode.text.toString()
            suspend { UpdateUserEmailLambda(model, emailAddress, code)() }
                .asLiveData()
                .observe(activity, BindMailFinishObserver(activity))
        }
    }
}
