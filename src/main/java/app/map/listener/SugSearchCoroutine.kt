/*
 * Turns a map suggestion search result into addresses and publishes them to the view model's
 * address LiveData. A flow emits the located suggestions, maps each to an AddressBean inside a
 * success Result, turns any thrown error into a failure Result, and runs that work on the IO
 * dispatcher while collection, in the caller's context, sets the value.
 */
package app.map.listener

import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.ui.map.MapSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MapSelectionViewModel.SugSearchCoroutine(sugResult: SuggestionResult) {
    flow<List<SuggestionResult.SuggestionInfo>> {
        val sugList = sugResult.allSuggestions
        // A not-found result publishes an empty success list and does not read the suggestion
        // list.
        if (sugResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            emit(emptyList())
        } else {
            // keep only suggestions that carry a location
            val newList = mutableListOf<SuggestionResult.SuggestionInfo>()
            sugList.forEach {
                if (it.pt != null) {
                    newList.add(it)
                }
            }
            emit(newList)
        }
    }.map {
        // The non-null pt is relied on here because suggestions without one were dropped above.
        Result.success(
            it.map { info ->
                AddressBean(
                    address = info.address,
                    lat = info.getPt().latitude,
                    lng = info.getPt().longitude,
                    desc = info.key,
                    city = info.city
                )
            }
        )
    }.catch {
        // Errors from filtering or mapping become a failure Result, so the LiveData still gets a
        // value.
        emit(Result.failure(it))
    }.flowOn(Dispatchers.IO).collect {
        (addressListData as MutableLiveData<Result<List<AddressBean>>>).value = it
    }
}

/**
 * The launch block that runs the [SugSearchCoroutine] extension; completion is not used.
 */
class SugSearchCoroutine(
    private val sugResult: SuggestionResult,
    private val viewModel: MapSelectionViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SugSearchCoroutine(sugResult)
}
