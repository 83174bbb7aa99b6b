package app.lowcode.metadata

import app.form.cache.BaseFormRepository
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal object TalteNorDataResolver {

    suspend fun CoroutineScope.resolve(
        info: MetadataDataValue,
        handler: CoroutineExceptionHandler,
        repository: BaseFormRepository,
        bean: LCTalteNorBean,
        talteNorLevel: Int
    ): List<TalteNorItemBean>? {
        // Returns null when there are no relation values. Each value loads concurrently, awaitAll
        // keeps the input order and throws if any load fails.
        return info.valueTalteNor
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
