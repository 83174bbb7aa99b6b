/*
 * A no-argument callback that makes the attachment item's video play icon visible. It only ever
 * sets VISIBLE.
 */
package app.detail.handlers

import android.view.View
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView

class VideoPlayShower(
    private val attachmentItem: LCDetailsAttachmentView.AttachmentItemView,
) : Function0<Unit> {
    override fun invoke() {
        attachmentItem.binding.ivVideoPlay.visibility = View.VISIBLE
    }
}
