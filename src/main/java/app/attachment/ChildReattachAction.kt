/*
 * Removes one child from the attachment view's file list, then adds and immediately removes a
 * throwaway empty View in the same container, and finally refreshes the title.
 */
package app.attachment

import android.view.View
import com.norvivex.slm.view.attachment.AttachmentChild
import com.norvivex.slm.view.attachment.AttachmentView

class ChildReattachAction(private val view: AttachmentView, private val viewChild: AttachmentChild) :

    () -> Unit {

    override fun invoke() {
        view.binding.llFiles.removeView(viewChild)
        // 临时添加再移除一个空视图
        val tempDummyView = View(view.context)
        view.binding.llFiles.addView(tempDummyView)
        view.binding.llFiles.removeView(tempDummyView)
        // 更新标题
        view.updateTitle()
    }
}
