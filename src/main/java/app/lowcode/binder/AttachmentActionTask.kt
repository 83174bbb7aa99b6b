/*
 * Wraps an attachment item as a no-argument callback that reports it changed to the binder.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCAttachmentBean

class AttachmentActionTask(
    private val binder: AttachmentBinder,
    private val item: LCAttachmentBean
) : Function0<Unit> {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
