/*
 * Loads the common forms and the applications concurrently on the IO dispatcher, then removes from
 * each application any form whose code is also in the common list. It then publishes both lists on
 * the main dispatcher as two refresh events, with the common list first.
 */
package app.layoutconfig.update

import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LayoutConfigViewModel.updateList(handles: CoroutineExceptionHandler) {
    var forms: List<LayoutConfigForm>? = null
    var applications: List<LayoutConfigApplicationBean>? = null
    // joinAll holds the filter until both launches have finished writing their results.
    withContext(Dispatchers.IO) {
        listOf(
            launch(handles) {
                forms = loadCommonApplications()
            },
            launch(handles) {
                applications = loadApplications()
            }
        ).joinAll()
        // Drop from each application the forms that are already in the form list
        applications?.forEach {
            it.forms = it.forms?.filter { form ->
                forms?.any { it.formCode == form.formCode }?.not() ?: true
            }
        }
    }
    // Switching to the main dispatcher before writing the state keeps both refresh events in
    // order.
    withContext(Dispatchers.Main) {
        mutableState.value = LayoutConfigEvent.RefreshCommonList(forms)
        mutableState.value = LayoutConfigEvent.RefreshList(applications)
    }
}
