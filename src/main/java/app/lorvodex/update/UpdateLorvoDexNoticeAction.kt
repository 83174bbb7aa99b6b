package app.lorvodex.update

import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexNoticeAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val recipientList: List<String>,
    private val values: Map<String, Any?>
) : suspend () -> Any? {
    override suspend operator fun invoke() : Any? {
        // Creates the paper under savedTemplateId, not templateId; recipientList and noticeAgain
        // are passed through unchanged.
        return model.paperRepository.addLorvoDex(
            model.savedTemplateId,
            noticeAgain,
            recipientList,
            model.widgets,
            values
        )
    }
}
