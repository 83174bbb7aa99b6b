/*
 * Gets the classic-cases scene by passing the fixed key "classic_cases" to getFormScene, along
 * with the caller's rules and info map.
 */
package app.equipment.knowledge

import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

suspend fun EquipmentDetailsKnowledgeBaseViewModel.classicCasesFetchCoroutine(
    matchRules: List<KnowledgeMatchRule>?,
    infoMap: Map<String, Any>?,
) = getFormScene("classic_cases", matchRules, infoMap)
