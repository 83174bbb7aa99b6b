package app.detail.handlers

import android.view.View
import app.ext.openFilePreview
import app.res.ids.CollectionUtils.findFragmentActivity
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView

/**
 * Click handler for file previews. It ignores the clicked view and looks up the activity from the
 * item's own context.
 */
class AttachmentPreviewOpener(
    private val attachmentItem: LCDetailsAttachmentView.AttachmentItemView,
    private val file: FileBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only opens the preview when the view is hosted in a FragmentActivity
        attachmentItem.context.findFragmentActivity()?.openFilePreview(file.url)
    }
}
