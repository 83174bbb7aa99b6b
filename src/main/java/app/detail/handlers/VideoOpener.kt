/*
 * Callback that starts VideoActivity for the file's URL. The attachment item's context both builds
 * and launches the intent, and the clicked view is ignored.
 */
package app.detail.handlers

import android.view.View
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView
import com.norvivex.slm.ui.video.VideoActivity

class VideoOpener(
    private val attachmentItem: LCDetailsAttachmentView.AttachmentItemView,
    private val file: FileBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        attachmentItem.context.startActivity(
            VideoActivity.newIntent(attachmentItem.context, file.url)
        )
    }
}
