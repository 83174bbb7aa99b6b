package app.lorvodex.update

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexNoticeAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val recipientList: List<String>,
    private val values: Map<String, Any?>
) : suspend () -> HttpResult<Any?> {
    override suspend operator fun invoke() : HttpResult<Any?> {
        // Creates the paper under currentTemplateId, not lorvoDexId; recipientList and noticeAgain
        // are passed through unchanged.
        return model.updateRepository.addLorvoDex(
            model.currentTemplateId,
            noticeAgain,
            recipientList,
            model.widgets,
            values
        )
    }
}
