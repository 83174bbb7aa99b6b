/*
 * A (View) -> Unit callback that opens the file's URL in WebViewActivity, titled with the file
 * name. The attachment item's context both builds and starts the intent, and the clicked view is
 * unused.
 */
package app.detail.handlers

import android.view.View
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView
import com.norvivex.slm.ui.web.WebViewActivity

class AttachmentWebOpener(
    private val attachmentItem: LCDetailsAttachmentView.AttachmentItemView,
    private val file: FileBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        attachmentItem.context.startActivity(
            WebViewActivity.createIntent(
                context = attachmentItem.context,
                title = file.name,
                url = file.url
            )
        )
    }
}
