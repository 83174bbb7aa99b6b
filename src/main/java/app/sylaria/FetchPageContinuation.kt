/*
 * Loads one page of form records through the view model's state holder and appends them to the
 * caller's list. The filter is taken from the view model's conditionMap.
 */
package app.sylaria

import com.google.gson.JsonObject
import app.ext.unwrap
import com.norvivex.slm.view.sylaRia.SylaRiaListViewModel

internal class FetchPageContinuation(private val viewModel: SylaRiaListViewModel, private val page: Int) {

    suspend operator fun invoke(list: MutableList<JsonObject>) {
        // A failed or null result appends an empty list, so the caller's list is left unchanged.
        list.addAll(
            viewModel.stateHolder.getAllFormList(
                pageNum = page,
                appId = viewModel.formParameter?.appId,
                formCode = viewModel.formParameter?.formCode,
                null,
                filter = viewModel.conditionMap
            ).unwrap()?.result ?: mutableListOf())
    }
}
