/*
 * Runs the three scene fetches concurrently and collects their results into a single list.
 */
package app.equipment.knowledge

import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun EquipmentDetailsKnowledgeBaseViewModel.listFetchCoroutine(
    handler: CoroutineExceptionHandler,
    matchRules: List<KnowledgeMatchRule>?,
    infoMap: Map<String, Any>?,
): List<LowCodeFormScene> = coroutineScope {
    // awaitAll keeps the argument order, so the list is always data archives, fault dictionary,
    // then classic cases. If any fetch throws, coroutineScope cancels the other fetches and
    // rethrows the error.
    return@coroutineScope awaitAll(
        async(handler) { dataArchivesFetchCoroutine(matchRules, infoMap) },
        async(handler) { faultDictionaryFetchCoroutine(matchRules, infoMap) },
        async(handler) { classicCasesFetchCoroutine(matchRules, infoMap) },
    )
}
