/*
 * Loads the app's info record and turns it into a map by converting it to a JSON string and back.
 */
package app.equipment.knowledge

import app.ext.getResultData
import app.ext.jsonToMap
import app.ext.toJsonString
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel

suspend fun EquipmentDetailsKnowledgeBaseViewModel.infoMapFetchCoroutine(): Map<String, Any>? {
    // When getResultData yields null, the conversion is skipped and the function returns null.
    return getResultData(formDetailRepository.getInfo(null, null, appId))?.let { info ->
        val jsonStr = info.toJsonString()
        jsonToMap(jsonStr)
    }
}
