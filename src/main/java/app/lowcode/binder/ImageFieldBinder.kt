/*
 * Binds a single-image form field: it creates the SingleImageView, copies the LCImageBean settings
 * onto it and loads any saved file. canHandle gates the field on its upload state. handle applies
 * the bean's tip rule and the required rule. prepare writes the image list into item.submitParams
 * under the field name.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import androidx.core.view.isVisible
import app.config.canShowToast
import app.ext.getStringRes
import app.form.binding.FormItemDelegate
import app.form.action.ImageFieldAction
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.view.imageVideo.SingleImageView

class ImageFieldBinder : FormItemDelegate<SingleImageView, LCImageBean>(ImageFieldAction()) {

    /**
     * submitParams is replaced on every call; with no images the map stays empty instead of
     * holding an empty list, so the field submits nothing.
     */
    override fun prepare(view: SingleImageView, item: LCImageBean): LCImageBean {
        item.submitParams = HashMap<String, Any>().apply {
            val imageList = view.imageList
            if (!imageList.isNullOrEmpty()) {
                put(item.fieldName, imageList)
            }
        }
        return item
    }

    override fun canHandle(view: SingleImageView, item: LCImageBean, showTips: Boolean): Boolean {
        // Toasts appear only for a visible view when the caller asks for tips; the return value
        // depends on visibility alone.
        val isVisibleForShowTips = view.isVisible && showTips
        // Any state other than "Loading" or "Error" lets the field pass; in those two states a
        // hidden view returns true and a visible one false.
        when (view.uploadState) {
            "Loading" -> {
                if (isVisibleForShowTips) {
                    val message = "${view.title}${getStringRes(R.string.please_wait_while_uploading)}"
                    if (canShowToast() && message.isNotEmpty()) {
                        showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                }
                // A running or failed upload only blocks a field that is shown
                return !view.isVisible
            }

            "Error" -> {
                if (isVisibleForShowTips) {
                    val message = "${view.title}${getStringRes(R.string.upload_failed)}"
                    if (canShowToast() && message.isNotEmpty()) {
                        showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                }
                return !view.isVisible
            }

            else -> return true
        }
    }

    override fun handle(view: SingleImageView, item: LCImageBean, showTips: Boolean): Boolean {
        // A bean-level tip outranks the required check: on a visible view it is shown inline and
        // the field fails even when images are present.
        if (view.isVisible && item.actionTips) {
            if (showTips) {
                val tipsContent = item.tipsContent
                if (canShowToast() && !tipsContent.isNullOrEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                }
            }
            view.showErrorMessage(item.tipsContent.orEmpty())
            return true

        }
        // Returning true signals a failure; for example, a visible required view with no images
        // shows the please-upload text followed by the item title.
        if (view.isVisible && view.required) {
            val imageList = view.imageList
            if (imageList.isNullOrEmpty()) {
                val imageRequired = getStringRes(R.string.please_upload) + item.title
                if (showTips && canShowToast() && imageRequired.isNotEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, imageRequired)
                }
                view.showErrorMessage(imageRequired)
                return true
            }
        }
        return false
    }

    override fun onBind(view: SingleImageView, item: LCImageBean) = view.run {
        title = item.title
        required = item.required
        editable = item.editable
        limitFileSize = item.limitFileSize
        limitFormat = item.limitFormat
        limitFormatList = item.limitFormatList
        // Only the first file of the saved list is loaded into the view.
        item.valueFileList?.let { list ->
            if (list.isNotEmpty()) {
                view.uploadFile(list[0])
            }
        }
        setOnChangeListener(ImageAction(this@ImageFieldBinder, item))
    }

    override fun onCreateView(context: Context): SingleImageView {
        return SingleImageView(context)
    }

    /**
     * Like onBind, only the first image is used; a null or empty valueImage leaves the view
     * unchanged.
     */
    override fun applyDataValue(view: SingleImageView, item: LCImageBean, meta: MetadataDataValue?) {
        val fileList = meta?.valueImage
        if (!fileList.isNullOrEmpty()) {
            view.uploadFile(fileList[0])
        }
    }
}
