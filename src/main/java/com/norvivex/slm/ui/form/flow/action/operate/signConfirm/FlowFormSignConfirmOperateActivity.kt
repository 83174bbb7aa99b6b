/*
 * Runs the sign-confirm step of a flow form: intent extras are copied into the view model, then
 * the JSON in contentConfig decides which sign types the required choice offers and which
 * templateCode the electronic report fetch uses. The view model must be filled before the config
 * is parsed, because the parse reads viewModel.contentConfig. Refusing opens a tip dialog whose
 * confirm goes to SignConfirmClickHandler. Confirming first checks that a sign type is chosen and
 * then that files are attached, and only then runs SignConfirmCompleteSuspend, whose result goes
 * to SignConfirmCloseObserver.
 */
package com.norvivex.slm.ui.form.flow.action.operate.signConfirm

import app.ext.fromJson
import app.ext.requestLiveData
import app.ext.showTipDialog
import app.ext.getStringRes
import app.form.signconfirm.observers.ElectronicReportFetcher
import app.form.signconfirm.observers.SignConfirmClickHandler
import app.form.signconfirm.observers.SignConfirmCloseObserver
import app.form.signconfirm.observers.SignConfirmCompleteSuspend
import app.form.signconfirm.observers.SignConfirmDialogObserver
import app.config.AppConfig
import app.ktx.core.view.debounceClick
import app.support.outline.text.TextHelper

import android.os.Bundle
import android.view.Gravity

import androidx.activity.viewModels
import androidx.annotation.StringRes

import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.bean.SignatureConfigInfo
import com.norvivex.slm.databinding.ActivityFlowFormSignConfirmOperateBinding
import com.mitara.base.activity.BaseActivity

class FlowFormSignConfirmOperateActivity : BaseActivity() {

    companion object {
        /**
         * Index of the selected option sent on confirm, so if several options were selected, only
         * the first is used.
         */
        const val defaultIndex = 0
    }

    lateinit var binding: ActivityFlowFormSignConfirmOperateBinding
    val viewModel: FlowFormSignConfirmOperateViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_flow_form_sign_confirm_operate

    override fun initData(bundle: Bundle?) {
        binding = ActivityFlowFormSignConfirmOperateBinding.bind(bindingRootView)

        val title = intent?.getStringExtra("title")

        viewModel.apply {
            // Missing extras leave these view model fields null, and no check is made here.
            dataId = intent?.getStringExtra("dataId")
            taskId = intent?.getStringExtra("taskId")
            contentConfig = intent?.getStringExtra("contentConfig")
            // The nullable cast gives null when the extra is absent but throws ClassCastException
            // if the extra holds another type.
            formQueryParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
        }

        showTitle(title)

        binding.rbType.apply {
            this.title = getStringRes(R.string.confirm_the_way)
            required = true
            direction = 2
            // If contentConfig is null, fails to parse, or has no signatureConfig, no options are
            // set and the electronic report button gets no click handler.
            viewModel.contentConfig?.fromJson<SignatureConfigInfo>(SignatureConfigInfo::class.java)?.let { signatureInfo ->
                signatureInfo.signatureConfig?.let { signatureConfig ->
                    // Only the sign types listed in the config are offered as options
                    this.options = (signatureConfig.type?.mapNotNull { type ->
                        SignType.values().find { signType -> signType.type == type }
                    } ?: emptyList()).map { signType ->
                        OptionItem(value = signType, name = getStringRes(signType.title))
                    }
                    setOptions(options) // shows the options (the assignment above only keeps them)
                    binding.btnElectronicReport.debounceClick {
                        // The loading dialog is shown before the request starts, and its result
                        // goes to SignConfirmDialogObserver.
                        showLoadingDialog()
                        requestLiveData(
                            { ElectronicReportFetcher(viewModel, signatureConfig.templateCode).fetch() }
                        ).observe(this@FlowFormSignConfirmOperateActivity, SignConfirmDialogObserver(this@FlowFormSignConfirmOperateActivity))
                    }
                }
            }
        }

        binding.viewAttachment.apply {
            this.title = getStringRes(R.string.upload_the_signed_report)
            required = true
            visibleCount = false
            openFile = false
            // The attachment view is given only image file extensions.
            limitFormatList = listOf("jpg", "jpeg", "heic", "png", "gif", "bmp", "psd", "tif", "jfif")
        }

        binding.btnRefusedSign.debounceClick {
            this@FlowFormSignConfirmOperateActivity.showTipDialog(
                content = getString(R.string.refused_to_sign_hint),
                clickConfirm = SignConfirmClickHandler(this@FlowFormSignConfirmOperateActivity)
            )
        }
        binding.btnAffirm.debounceClick {
            // The sign type is checked before the files, and each failed check returns early, so
            // at most one hint is shown and no request starts.
            val selected = binding.rbType.getSelectedOptions()
            if (selected.isNullOrEmpty()) {
                val message = getStringRes(R.string.select_a_confirmation_method)
                // The toast depends on AppConfig.canShowToast and a non-empty message, but the inline hint
                // below is always shown.
                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                binding.rbType.showHint(getStringRes(R.string.select_a_confirmation_method))
                return@debounceClick
            }
            val allFileList = binding.viewAttachment.getAllFileList()
            // Both a null list and an empty file list block submission.
            if (allFileList.isNullOrEmpty()) {
                val message = getStringRes(R.string.please_upload_the_signed_report)
                if (AppConfig.canShowToast() && message.isNotEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
                binding.viewAttachment.showError(getStringRes(R.string.please_upload_the_signed_report))
                return@debounceClick
            }
            showLoadingDialog()
            requestLiveData(
                { SignConfirmCompleteSuspend(viewModel, selected[defaultIndex].value, allFileList)() }
            ).observe(this@FlowFormSignConfirmOperateActivity, SignConfirmCloseObserver(this@FlowFormSignConfirmOperateActivity))
        }
    }

    /**
     * type is matched against the config strings and title is the label shown for the option.
     */
    enum class SignType(val type: String, @StringRes val title: Int) {
        ONLINE("online", R.string.electronic_report_electronic_signature),
        MIXED("mixed", R.string.electronic_report_offline_signature),
        OFFLINE("offline", R.string.paper_report_offline_signature);

        companion object
    }
}
