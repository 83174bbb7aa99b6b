/*
 * Backs a paper details screen by fetching a paper's details, turning its custom field widgets and
 * values into read-only form items, and resolving its recipient ids into members. Page loads run
 * in viewModelScope with an error handler that writes any failure into a load-state flow. That
 * flow starts as Loading and is exposed read-only.
 */
package com.norvivex.slm.ui.lorvoDex.details

import app.lorvodex.details.coroutines.LorvoDexDetailsRepository
import app.form.cache.WrapCacheRequestRepository
import app.refresh.style.LoadState
import app.lib.common.net.http.ext.buildFormItems
import app.lib.common.net.http.ext.toReadOnlyList
import app.ext.unwrapResult
import app.lib.common.net.http.ext.unwrapResultOrNull
import com.norvivex.slm.bean.BatchOrganizationInfo
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.bean.LorvoDexDetailsInfo
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.vo.LorvoDexListVO
import com.norvivex.slm.ui.form.BaseFormViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.lifecycle.viewModelScope
import app.lorvodex.adapter.LorvoDexListRepository
import app.lorvodex.details.coroutines.loadList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class LorvoDexDetailsViewModel : BaseFormViewModel() {

    var paperId: String? = null
    var paper: LorvoDexListVO? = null
    var index: Int? = null
    var papers: List<LorvoDexBean>? = null
    val repository: LorvoDexDetailsRepository = LorvoDexDetailsRepository()
    val listHelper = LorvoDexListRepository()
    val organizationRepository = WrapCacheRequestRepository()
    var currentPage = 1
    val mutableUiState = MutableStateFlow<LoadState>(LoadState.Loading())
    val uiStateLiveData = mutableUiState.asStateFlow()
    val exceptionHandler: CoroutineExceptionHandler = LorvoDexDetailsViewModelErrorHandler(
        CoroutineExceptionHandler, this
    )

    /**
     * Prints the stack trace and sets the shared state to Error, so an uncaught failure in any
     * coroutine launched with this handler reaches observers of uiStateLiveData.
     */
    class LorvoDexDetailsViewModelErrorHandler constructor(
        key: CoroutineExceptionHandler.Key,
        private val model: LorvoDexDetailsViewModel
    ) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        @Override
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            model.mutableUiState.value = LoadState.Error(exception)
        }
    }

    /**
     * Loads the next page of papers in this model's scope; failures go to exceptionHandler.
     */
    fun loadNextPage() {
        viewModelScope.launch(exceptionHandler) { loadList() }
    }

    /**
     * The !! makes a null unwrapped result throw. The returned details object is the fetched one
     * itself, with recipient members and metadata filled in.
     */
    suspend fun getLorvoDexDetails(paperId: String?): LorvoDexDetailsInfo {
        val params =
            unwrapResult(repository.getLorvoDexDetails(paperId))!!

        val array = JSONArray()
        params.customizedField?.widgets?.let { widgets ->
            for (widget in widgets) {
                // Each widget is parsed again from its string form, so a widget whose text is not
                // a JSON object throws JSONException here.
                array.put(JSONObject(widget.toString()))
            }
        }
        // Metadata is only built when the paper carries custom field data
        val value = params.customizedFieldData?.value
        val readOnlyMap = if (params.customizedFieldData != null && value != null) {
            toReadOnlyList(
                array.buildFormItems(
                    value.toString(),
                    paperId
                )
            )
        } else null
        val list = params.recipientList
        // The recipient lookup suspends before metadata is assigned, so a failure there leaves
        // metadata unset.
        params.recipientMemberList = getDefRecipientList(list)
        params.metadata = readOnlyMap
        return params
    }

    suspend fun getDefRecipientList(list: List<String>?): List<Member> {
        // A null or empty id list returns an empty list without calling the organization
        // repository.
        return if (list.isNullOrEmpty()) {
            listOf()
        } else {
            val info: BatchOrganizationInfo? =
                unwrapResultOrNull(organizationRepository.getBatchOrganizationInfo(list, null))
            // A failed lookup or missing userInfo gives an empty list, so the recipients come back
            // empty and the details still load.
            info?.userInfo ?: listOf()
        }
    }
}
