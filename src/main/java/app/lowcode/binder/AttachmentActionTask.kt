package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCAttachmentBean

/**
 * Each call tells the binder that the bound item changed.
 */
class AttachmentActionTask(
    private val binder: AttachmentBinder,
    private val item: LCAttachmentBean
) : Function0<Unit> {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
