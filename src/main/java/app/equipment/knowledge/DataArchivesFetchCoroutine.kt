/*
 * Gets the data-archives scene by passing the fixed key "data_archives" to getFormScene, along
 * with the caller's rules and info map.
 */
package app.equipment.knowledge

import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

suspend fun EquipmentDetailsKnowledgeBaseViewModel.dataArchivesFetchCoroutine(
    matchRules: List<KnowledgeMatchRule>?,
    infoMap: Map<String, Any>?,
) = getFormScene("data_archives", matchRules, infoMap)
