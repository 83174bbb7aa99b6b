/*
 * Rebuilds the details list from the view model's papers, fetching each paper's details
 * concurrently on the IO dispatcher and publishing a Refresh state. It also sets up paging, so
 * that a later loadList asks for one item per page, starting after the paper's current page.
 */
package app.lorvodex.details.coroutines

import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun LorvoDexDetailsViewModel.refreshList() {
    // For example, a pageNum of 3 gives currentPage 4, and a null paper gives 2.
    currentPage = (paper?.pageNum ?: 1) + 1
    paper?.pageSize = 1
    val list = papers
    mutableUiState.value = LorvoDexDetailsState.Refresh(withContext(Dispatchers.IO) {
        if (list.isNullOrEmpty()) {
            // Nothing listed: fall back to the details of the current paper
            listOf(getLorvoDexDetails(paperId))
        } else {
            list.map {
                async(exceptionHandler) {
                    getLorvoDexDetails(it.id)
                }
            }.awaitAll()
        }
    })
}
