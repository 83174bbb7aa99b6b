package app.lorvodex.update

import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val values: Map<String, Any?>
) : suspend () -> Any? {
    override suspend operator fun invoke() : Any? {
        // Edits under model.templateId, unlike the add path, which uses savedTemplateId; no
        // recipient list is sent.
        return model.paperRepository.editLorvoDex(
            model.templateId,
            noticeAgain,
            model.widgets,
            values
        )
    }
}
