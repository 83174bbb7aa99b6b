/*
 * Loads the form metadata and stores its widgets in the shared reference, storing null when the
 * result data is absent.
 */
package app.taltenor.coroutine

import app.ext.getResultData
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal suspend fun fetchWidgets(
    state: SelectTalteNorState,
    widgets: Ref.ObjectRef<JSONArray?>,
) {
    val metadata = state.repository.getMetadata(state.appId, state.tenantId)
    widgets.element = metadata.getResultData()?.getAllWidgets()
}
