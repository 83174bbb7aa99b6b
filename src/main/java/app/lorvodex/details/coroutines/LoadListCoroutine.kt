/*
 * Loads the next page for the details view model. It stamps currentPage onto the paper, fetches
 * that page's list and fetches every listed id's details concurrently on the IO dispatcher. It
 * publishes the results as a LoadData state and then advances currentPage.
 */
package app.lorvodex.details.coroutines

import app.ext.unwrapResult
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun LorvoDexDetailsViewModel.loadList() {
    paper?.pageNum = currentPage
    val result = unwrapResult(listHelper.getLorvoDexList(paper!!)) as ListResult<LorvoDexBean>?
    val info = result?.result
    mutableUiState.value = LorvoDexDetailsState.LoadData(withContext(Dispatchers.IO) {
        if (info.isNullOrEmpty()) {
            // Nothing listed: fall back to the details of the current paper
            listOf(getLorvoDexDetails(paperId))
        } else {
            info.map {
                async(exceptionHandler) {
                    getLorvoDexDetails(it.id)
                }
            }.awaitAll()
        }
    })
    // This runs only after the state is set, so a fetch that throws leaves the same page to be
    // requested again.
    currentPage++
}
