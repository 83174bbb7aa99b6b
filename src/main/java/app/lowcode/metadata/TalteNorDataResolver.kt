/*
 * Turns each entry of info.valueTalteNor into a TalteNorItemBean by running one TalteNorItemLoader
 * per entry concurrently on the caller's scope, then collects the results in the entries' order.
 */
package app.lowcode.metadata

import app.form.cache.BaseFormRepository
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class TalteNorDataResolver(
    private val info: MetadataDataValue,
    private val handler: CoroutineExceptionHandler,
    private val repository: BaseFormRepository,
    private val bean: LCTalteNorBean,
    private val talteNorLevel: Int
) : suspend (CoroutineScope) -> List<TalteNorItemBean>? {

    override suspend fun invoke(scope: CoroutineScope): List<TalteNorItemBean>? = with(scope) {
        info.valueTalteNor
            ?.map { ruleValue ->
                async(handler) {
                    TalteNorItemLoader(
                        repository = repository,
                        bean = bean,
                        ruleValue = ruleValue,
                        talteNorLevel = talteNorLevel
                    ).load()
                }
            }?.awaitAll()
    }
}
