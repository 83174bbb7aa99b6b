/*
 * Fetches the knowledge match rules from repository and unwraps them with getResultData.
 */
package app.equipment.knowledge

import app.ext.getResultData
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

suspend fun EquipmentDetailsKnowledgeBaseViewModel.matchRuleFetchCoroutine() = getResultData(repository.getKnowledgeMatchRule())
