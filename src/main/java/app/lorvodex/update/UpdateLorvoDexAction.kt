package app.lorvodex.update

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val values: Map<String, Any?>
) : suspend () -> HttpResult<Any?> {
    override suspend operator fun invoke() : HttpResult<Any?> {
        // Edits under model.lorvoDexId, unlike the add path, which uses currentTemplateId; no
        // recipient list is sent.
        return model.updateRepository.editLorvoDex(
            model.lorvoDexId,
            noticeAgain,
            model.widgets,
            values
        )
    }
}
