/*
 * A (View) -> Unit callback that, when invoked, loads the file's URL into the attachment item's
 * image view and ignores the view it receives.
 */
package app.detail.handlers

import android.view.View
import app.ext.loadImage
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView

class AttachmentImageLoader(
    private val attachmentItem: LCDetailsAttachmentView.AttachmentItemView,
    private val file: FileBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        attachmentItem.binding.imageView.loadImage(file.url)
    }
}
