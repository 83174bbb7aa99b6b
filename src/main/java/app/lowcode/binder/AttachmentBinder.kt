/*
 * Binds a low-code attachment item to an AttachmentView, feeding it files and upload limits and
 * reading the file list back for submission. onBind and applyDataValue both push file lists into
 * the view through setFiles. prepare then collects whatever the view holds with getAllFileList and
 * stores it under the item's field name. canHandle reports false while any visible file row is in
 * the error or uploading state. handle applies the actionTips and required checks and returns true
 * when the item is flagged as an error.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getStringRes
import app.form.action.AttachmentRuleActuator
import app.form.binding.FormItemDelegate
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.view.attachment.AttachmentChild
import com.norvivex.slm.view.attachment.AttachmentView

class AttachmentBinder : FormItemDelegate<View, BaseLowCodeBean>(AttachmentRuleActuator()) {

    override fun onBind(itemView: View, item: BaseLowCodeBean) {
        val view = itemView as AttachmentView
        val bean = item as LCAttachmentBean
        view.title = bean.title
        view.required = bean.required
        view.upload = bean.editable
        // Rename, delete and upload all follow the same editable flag, so a read-only item shows
        // none of them.
        view.showRename = bean.editable
        view.showDelete = bean.editable
        view.maxCount = bean.maxFileCount
        // The video limit reuses maxFileCount, so videos and other files share the same numeric
        // cap.
        view.maxVideoCount = bean.maxFileCount
        view.limitFileSize = bean.limitFileSize
        view.limitFormat = bean.limitFormat
        view.limitFormatList = bean.limitFormatList
        view.setFiles(bean.valueFileList)
        view.setOnChangeListener(AttachmentActionTask(this, bean))
    }

    override fun onCreateView(context: Context) = AttachmentView(context)

    override fun applyDataValue(itemView: View, item: BaseLowCodeBean, dataValue: MetadataDataValue?) {
        val view = itemView as AttachmentView
        val bean = item as LCAttachmentBean
        // A null data value is handed to setFiles as null rather than skipped.
        view.setFiles(dataValue?.valueAttachment)
    }

    override fun prepare(itemView: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val view = itemView as AttachmentView
        val bean = item as LCAttachmentBean
        val submitParams: MutableMap<String, Any?> = hashMapOf()
        val allFileList = view.getAllFileList()
        // The field is left out entirely when there are no files, so an empty item submits an
        // empty map instead of an empty list.
        if (!allFileList.isNullOrEmpty()) {
            submitParams[bean.fieldName] = allFileList
        }
        bean.submitParams = submitParams
        return item
    }

    /**
     * Returns false while any file row is in the ERROR or UPLOADING state and the view is visible;
     * a hidden view always passes. Children of llFiles that are not AttachmentChild are skipped.
     */
    override fun canHandle(itemView: View, item: BaseLowCodeBean, showAlert: Boolean): Boolean {
        val view = itemView as AttachmentView
        val bean = item as LCAttachmentBean
        // Toasts are shown only when the caller asked for alerts and the view is visible; the
        // state scan itself runs either way.
        val isVisibility = showAlert && view.visibility == View.VISIBLE

        var allSuccess = true
        view.binding.llFiles.run {
            repeat(childCount) { index ->
                val child = getChildAt(index) as? AttachmentChild ?: return@repeat
                if (child.uiState == AttachmentChild.UiState.ERROR) {
                    allSuccess = false
                    if (isVisibility) {
                        val error = TextHelper.startBuilder("")
                            .append(view.title)
                            .append(getStringRes(R.string.upload_failed))
                            .toString()
                        if (AppConfig.isToastEnabled() && error.isNotEmpty()) {
                            TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                        }
                    }
                    // return@repeat only moves on to the next child, so every row is checked and a
                    // toast can appear for each failing or uploading row; for example, two failed
                    // files give two toasts.
                    return@repeat
                }
                if (child.uiState == AttachmentChild.UiState.UPLOADING) {
                    allSuccess = false
                    if (isVisibility) {
                        val error = TextHelper.startBuilder("")
                            .append(view.title)
                            .append(getStringRes(R.string.please_wait_while_uploading))
                            .toString()
                        if (AppConfig.isToastEnabled() && error.isNotEmpty()) {
                            TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                        }
                    }
                    return@repeat
                }
            }
        }
        // Hidden views pass even with failed uploads, because the visibility test is ORed with the
        // scan result.
        return allSuccess || view.visibility != View.VISIBLE
    }

    override fun handle(itemView: View, item: BaseLowCodeBean, showAlert: Boolean): Boolean {
        val view = itemView as AttachmentView
        val bean = item as LCAttachmentBean

        // actionTips takes precedence: a visible item with it set is reported as an error before
        // the required check runs, and the inline error is set even when showAlert is false.
        if (view.visibility == View.VISIBLE && bean.actionTips) {
            if (showAlert) {
                val tipsContent = bean.tipsContent
                if (AppConfig.isToastEnabled() && !tipsContent.isNullOrEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                }
            }
            view.showError(bean.tipsContent)
            return true
        }

        // A required, visible item with no files gets the same please-upload message inline
        // whether or not showAlert is true; the toast follows only when it is true.
        if (view.visibility == View.VISIBLE && view.required) {
            if (view.getAllFileList().isNullOrEmpty()) {
                if (showAlert) {
                    val content = getStringRes(R.string.please_upload) + bean.title
                    if (AppConfig.isToastEnabled() && content.isNotEmpty()) {
                        TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, content)
                    }
                }
                view.showError(getStringRes(R.string.please_upload) + bean.title)
                return true
            }
        }
        return false
    }

}
