/*
 * Gets the fault-dictionary scene by passing the fixed key "fault_dictionary" to getFormScene,
 * along with the caller's rules and info map.
 */
package app.equipment.knowledge

import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

suspend fun EquipmentDetailsKnowledgeBaseViewModel.faultDictionaryFetchCoroutine(
    matchRules: List<KnowledgeMatchRule>?,
    infoMap: Map<String, Any>?,
) = getFormScene("fault_dictionary", matchRules, infoMap)
