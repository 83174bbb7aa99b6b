/*
 * Fetches the match rules and the info map concurrently and returns them as a pair for the scene
 * fetches.
 */
package app.equipment.knowledge

import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun EquipmentDetailsKnowledgeBaseViewModel.parallelFetchCoroutine(handler: CoroutineExceptionHandler): Pair<List<KnowledgeMatchRule>?, Map<String, Any>?> = coroutineScope {
    val matchRules = async(handler) { matchRuleFetchCoroutine() }
    val infoMap = async(handler) { infoMapFetchCoroutine() }
    // Both fetches start before either is awaited, so they overlap. The pair holds the rules first
    // and the info map second, and either may be null.
    return@coroutineScope matchRules.await() to infoMap.await()
}
