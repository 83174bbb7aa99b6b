/*
 * Wraps an add request as a suspend function: invoke sends the view model's savedTemplateId and
 * widgets, plus the given noticeAgain flag, recipient list and values, to the repository's
 * addLorvoDex. Unlike the edit action, it uses savedTemplateId and carries recipients.
 */
package app.lorvodex.update

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexNoticeAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val recipientList: List<String>,
    private val values: Map<String, Any?>
) : suspend () -> HttpResult<Any?> {
    /**
     * Starts this request; its result arrives through the returned LiveData.
     */
    fun requestLiveData() = app.ext.requestLiveData(this)

    override suspend operator fun invoke() : HttpResult<Any?> {
        return model.paperRepository.addLorvoDex(
            model.savedTemplateId,
            noticeAgain,
            recipientList,
            model.widgets,
            values
        )
    }
}
