package app.lowcode.binder

import app.form.cache.BaseFormRepository
import app.lowcode.metadata.RelationExceptionHandler
import app.lowcode.metadata.TalteNorDataResolver
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.talteNor.TalteNorCardView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a linked value into a card view on a background thread, then shows it on the main thread.
 * It is run as a coroutine block built from the item, value and view. A repository and an
 * exception handler that prints stack traces are created for each run and handed to
 * TalteNorDataResolver.
 */
class TalteNorCardSetChangeValue(
    private val item: LCTalteNorBean,
    private val value: MetadataDataValue,
    private val view: TalteNorCardView
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine block: sets the card's value resolved from [value]. */
    override suspend fun invoke(scope: CoroutineScope) = setChangeValue(item, value, view)

    /**
     * 打印异常抛出错误
     */
    private object CardPrintStackTraceHandler : (Throwable) -> Unit {
        // Errors are only printed here; they are not rethrown or shown to the user.
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 设置拉取联动值为卡片控制
     */
    suspend fun setChangeValue(
        item: LCTalteNorBean,
        value: MetadataDataValue,
        view: TalteNorCardView
    ) {
        // A new repository is created on every call, so no repository state is shared between
        // runs.
        val repository = BaseFormRepository()
        val coroutineExceptionHandler = RelationExceptionHandler(CoroutineExceptionHandler.Key, CardPrintStackTraceHandler)
        // Resolution runs on Dispatchers.IO, and this coroutine suspends until the result is
        // ready.
        val resultData = withContext(
            Dispatchers.IO,
            TalteNorDataResolver(value, coroutineExceptionHandler, repository, item, 0)
        )
        // The view is updated only on the main dispatcher, after resolution has finished.
        withContext(Dispatchers.Main) {
            view.setEditValue(resultData)
        }
    }
}
