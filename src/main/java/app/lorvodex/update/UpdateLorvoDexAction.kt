/*
 * Wraps an edit request as a suspend function: invoke sends the view model's templateId and
 * widgets, with the given noticeAgain flag and values, to the repository's editLorvoDex, and
 * requestLiveData passes this action to app.ext.requestLiveData.
 */
package app.lorvodex.update

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `UpdateLorvoDexAction`(
    private val model: LorvoDexUpdateViewModel,
    private val noticeAgain: Boolean,
    private val values: Map<String, Any?>
) : suspend () -> HttpResult<Any?> {
    /**
     * Starts this request; its result arrives through the returned LiveData.
     */
    fun requestLiveData() = app.ext.requestLiveData(this)

    override suspend operator fun invoke() : HttpResult<Any?> {
        return model.paperRepository.editLorvoDex(
            model.templateId,
            noticeAgain,
            model.widgets,
            values
        )
    }
}
