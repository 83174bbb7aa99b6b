/*
 * Resolves a linked value for a dropdown field on the IO dispatcher. On the main thread it passes
 * the result to TalteNorSelectBinder.showSelectedText for display. Errors reaching its handler are
 * printed as stack traces.
 */
package app.lowcode.binder

import app.form.cache.BaseFormRepository
import app.lowcode.metadata.RelationExceptionHandler
import app.lowcode.metadata.TalteNorDataResolver
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.select.SelectView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TalteNorPullSetChangeValue {
    /**
     * 打印异常抛出错误
     */
    private object PullPrintStackTraceHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 设置拉取联动值为下拉框控制
     */
    suspend fun setChangeValue(
        item: LCTalteNorBean,
        value: MetadataDataValue,
        view: SelectView
    ) {
        // Each call builds its own repository and handler, so calls share no state.
        val repository = BaseFormRepository()
        val coroutineExceptionHandler = RelationExceptionHandler(CoroutineExceptionHandler.Key, PullPrintStackTraceHandler)
        // The caller stays suspended until the IO work returns its result.
        val resultData = withContext(
            Dispatchers.IO,
            TalteNorDataResolver(value, coroutineExceptionHandler, repository, item, 0)
        )
        // The result is shown on the main dispatcher only after the IO step has finished.
        withContext(Dispatchers.Main) {
            TalteNorSelectBinder.showSelectedText(view, item, resultData)
        }
    }
}
