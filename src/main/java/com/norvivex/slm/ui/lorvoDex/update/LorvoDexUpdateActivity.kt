/*
 * Lets the user write a new paper or edit an existing one, picking the mode from whether a
 * non-empty "dataId" extra is present. The id is stored on the view model. The screen then
 * collects the view model's UI state flow to switch between loading, empty, error and content
 * views. Content renders the title, the recipient list and a low-code form built from the state's
 * metadata. On submit, the form is validated first, then either a notice action carrying recipient
 * ids or an update action is sent, and the reply is observed by LorvoDexUpdateObserver.
 */
package com.norvivex.slm.ui.lorvoDex.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import app.lorvodex.template.NoOpConsumer
import app.lorvodex.update.LorvoDexUpdateObserver
import app.lorvodex.update.TemplateSelectedCallback
import app.lorvodex.update.UpdateLorvoDexAction
import app.lorvodex.update.UpdateLorvoDexNoticeAction
import app.lorvodex.update.PaperState
import app.form.binding.LowCodeForm
import app.refresh.style.LoadState
import app.ext.getErrorMessage
import app.common.base.ext.kt.helper.menuAction
import app.ext.requestLiveData
import app.ext.str
import app.util.base.ext.clickDelayed
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityLorvoDexUpdateBinding
import com.norvivex.slm.ui.lorvoDex.template.SelectTemplateDialog
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.launch
import app.support.outline.text.TextHelper
import app.config.AppConfig

class LorvoDexUpdateActivity : BaseActivity() {

    val viewModel by viewModels<LorvoDexUpdateViewModel>()
    /**
     * One form helper lives for the whole activity. Each Successful state reconfigures it, and the
     * submit handler later reads its validation and its parameters.
     */
    val formHelper = LowCodeForm(scope)

    /**
     * Assigned at the top of initData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLorvoDexUpdateBinding

    override fun getLayoutResId() = R.layout.activity_daily_paper_update

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newIntent(context: Context, dataId: String?): Intent {
            val intent = Intent(context, LorvoDexUpdateActivity::class.java)
            intent.putExtra("dataId", dataId)
            return intent
        }
    }

    override fun useMultiTypeLayout(): Boolean = true

    override fun initData(bundle: Bundle?) {
        // Must run first, since every later step in initData goes through binding.
        binding = ActivityLorvoDexUpdateBinding.bind(bindingRootView)
        binding.viewMember.title = str(R.string.recipient)
        binding.viewMember.setMultipleChoice(true)

        // templateId is the single switch for the title, the template button, the form mode, the
        // notice flag and which action is submitted. Both null and "" count as add mode.
        viewModel.templateId = intent?.getStringExtra("dataId")
        val title = if (viewModel.templateId.isNullOrEmpty()) {
            str(R.string.activity_daily_paper_update_title)
        } else {
            str(R.string.activity_daily_paper_edit_title)
        }
        setToolbarVisible(true)
        toolbarTitle?.text = title
        // A new paper can be started from a template
        if (viewModel.templateId.isNullOrEmpty()) {
            setToolbarRight(
                menuAction(
                    this,
                    str(R.string.activity_title_button_select_template)
                ) { _ ->
                    SelectTemplateDialog(this).apply {
                        // Opened from the toolbar, the picker's callback gets isNotice = false.
                        setResultListener(
                            TemplateSelectedCallback(
                                this@LorvoDexUpdateActivity,
                                isNotice = false
                            )
                        )
                    }.showPopup(NoOpConsumer)
                }
            )
        }

        // The collector is launched before loadData is called further down, so it is in place when
        // loading starts.
        scope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                when (uiState) {
                    is PaperState.Empty -> {
                        // An Empty state opens the same template picker automatically, but with
                        // isNotice = true.
                        SelectTemplateDialog(this@LorvoDexUpdateActivity).apply {
                            setResultListener(
                                TemplateSelectedCallback(
                                    this@LorvoDexUpdateActivity,
                                    isNotice = true
                                )
                            )
                        }.showPopup(NoOpConsumer)
                    }
                    is LoadState.Error -> {
                        val msg = uiState.throwable.getErrorMessage()
                        // The error text is toasted only in debug builds and only when it is
                        // non-empty. The empty view is shown in every case.
                        if (AppConfig.isDebug() && msg.isNotEmpty()) {
                            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                        }
                        showEmpty()
                    }
                    is LoadState.Loading -> showLoading()
                    is PaperState.Successful -> {
                        showContent()
                        binding.tvTitle.text = uiState.title
                        binding.viewMember.memberBinder.isDeletable = true
                        binding.viewMember.memberBinder.stateIconRes = R.drawable.icon_checkbox_pre
                        // The ids in readUsers are marked as selected before the list items are
                        // set.
                        binding.viewMember.memberBinder.selectedIds = uiState.readUsers
                        binding.viewMember.adapter.notifyDataSetChanged()
                        binding.viewMember.setItems(uiState.recipientList)

                        // Recipients can only be changed while adding a new paper
                        val mode = if (viewModel.templateId.isNullOrEmpty()) {
                            LowCodeForm.FormMode.ADD
                        } else {
                            LowCodeForm.FormMode.EDIT
                        }
                        binding.viewMember.setEditable(mode == LowCodeForm.FormMode.ADD)
                        binding.viewMember.setShowAdd(mode == LowCodeForm.FormMode.ADD)
                        binding.viewMember.setShowDelete(mode == LowCodeForm.FormMode.ADD)
                        // Only the exact value 1 shows the recipient picker. Any other value, such
                        // as 0, hides it.
                        binding.viewMember.visibility = if (uiState.recipientCustom == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
 
                        // The re-notify checkbox and its label appear only in edit mode. Their
                        // visibility matches the checkbox that is read when notice is computed on
                        // submit.
                        binding.cbNoticeAgain.visibility = if (mode == LowCodeForm.FormMode.EDIT) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.tvNoticeAgain.visibility = if (mode == LowCodeForm.FormMode.EDIT) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // The form is set up in a fixed order: mode first, then the data from
                        // uiState.metadata, then rendering into formViewLayout.
                        formHelper.setMode(mode)
                        formHelper.bindData(this@LorvoDexUpdateActivity, uiState.metadata)
                        formHelper.renderRoot(binding.formViewLayout)
                    }
                }
            }
        }
        viewModel.loadData(null)

        binding.btn.clickDelayed {
            // Submission stops if either call returns true. Because of short-circuit evaluation,
            // dispatchEvent runs only after hasInvalidItem returns false.
            if (formHelper.hasInvalidItem(true) || formHelper.dispatchEvent(true)) return@clickDelayed
            showLoadingDialog()

            // A new paper always notifies; an edited one only when asked to
            val notice = if (viewModel.templateId.isNullOrEmpty()) {
                true
            } else {
                binding.cbNoticeAgain.isChecked
            }
            // Collects the ids of the recipients now shown, dropping null ids. For example, three
            // items with one null id give two ids. Only the add-mode action receives this list.
            val to = binding.viewMember.items.mapNotNull { it.id }
            val extraParams = formHelper.collectSubmitParams()
            (if (viewModel.templateId.isNullOrEmpty()) {
                UpdateLorvoDexNoticeAction(viewModel, notice, to, extraParams).requestLiveData()
            } else {
                UpdateLorvoDexAction(viewModel, notice, extraParams).requestLiveData()
            }).observe(this, LorvoDexUpdateObserver(this))
        }
    }
}
