/*
 * Loads the data for a paper's create or edit screen and publishes it as a LoadState through a
 * StateFlow. check picks the path by lorvoDexId. When it is null or empty, the template check runs
 * and gives either PaperState.Empty for a first add or a form built from the template. Otherwise
 * the paper's details are fetched and its saved values are parsed onto its widgets. Both paths
 * resolve recipient ids through the organization repository and record the template id. A new
 * check cancels the previous load, and any failure becomes LoadState.Error.
 */
package com.norvivex.slm.ui.lorvoDex.update

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import app.lorvodex.update.LorvoDexUpdateRepository
import app.lorvodex.update.PaperState
import app.ext.parseLowCodeBeans
import app.ext.parseLowCodeList
import app.ext.unwrapData
import app.form.cache.WrapCacheRequestRepository
import app.refresh.style.LoadState
import app.lorvodex.details.coroutines.LorvoDexDetailsRepository
import com.norvivex.slm.bean.BatchOrganizationInfo
import com.norvivex.slm.bean.CheckCreateLorvoDex
import com.norvivex.slm.bean.LorvoDexDetailsInfo
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LorvoDexUpdateViewModel : BaseViewModel() {

    val updateRepository = LorvoDexUpdateRepository()

    val remoteRepository = LorvoDexDetailsRepository()

    val organizationRepository = WrapCacheRequestRepository()

    /**
     * The state starts as Loading; check does not set Loading again on reload, so the last state
     * stays until the new result arrives.
     */
    val mutableState = MutableStateFlow<LoadState>(LoadState.Loading())
    val state = mutableState.asStateFlow()

    /**
     * This picks the branch in check: null or empty means creating from a template, anything else
     * means editing this paper.
     */
    var lorvoDexId: String? = null
    var currentTemplateId: String? = null

    /**
     * The update screen's names for the same state: templateId is the paper being edited
     * (lorvoDexId), savedTemplateId the template a new paper is created from.
     */
    var templateId: String? by this::lorvoDexId
    var savedTemplateId: String? by this::currentTemplateId
    val paperRepository get() = updateRepository
    val uiStateFlow get() = state

    /** Loads the screen: the template check for a new paper, else the paper's details. */
    fun loadData(templateId: String?) = check(templateId)

    /** Reloads the screen for the template picked in the template dialog. */
    fun selectTemplate(templateId: String?) = check(templateId)

    companion object {
        /** The recipients' user info for the given ids; an empty list when there are none. */
        suspend fun fetchUserInfo(model: LorvoDexUpdateViewModel, list: List<String>?) = model.loadRecipients(list)
    }
    /**
     * Holds the raw widget JSON from the last load; the first-add branch leaves it unchanged.
     */
    var widgets: List<JsonObject>? = null

    /**
     * check cancels the previous load before it starts a new one.
     */
    private var checkJob: Job? = null

    // Resolves the recipient ids to user info; an empty list when there is nothing to resolve
    private suspend fun loadRecipients(defaultRecipientList: List<String>?) =
        if (defaultRecipientList.isNullOrEmpty()) {
            emptyList()
        } else {
            val userListResult = organizationRepository.getBatchOrganizationInfo(defaultRecipientList, null)
            val result = userListResult.unwrapData<BatchOrganizationInfo>()
            // A null payload, or one without userInfo, gives an empty list.
            result?.userInfo ?: emptyList()
        }

    fun check(templateId: String?) {
        // Exceptions from the repositories, unwrapData or JSON parsing end as an Error state;
        // cancellation does not reach this handler.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            mutableState.value = LoadState.Error(throwable)
        }
        checkJob?.cancel()
        checkJob = viewModelScope.launch(exceptionHandler) {
            if (lorvoDexId.isNullOrEmpty()) {
                val newResult = updateRepository.check(templateId)
                val result = newResult.unwrapData<CheckCreateLorvoDex>()
                // When firstAdd is 1, the load ends with Empty, and currentTemplateId and widgets
                // keep their earlier values.
                if (result?.firstAdd == 1) {
                    mutableState.value = PaperState.Empty
                } else {
                    // Each Gson widget is serialised and re-parsed into org.json, because the
                    // parsers take a JSONArray; three widgets give a three-element array.
                    val jsonArray = JSONArray()
                    result?.customizedField?.widgets?.forEach {
                        jsonArray.put(JSONObject(it.toString()))
                    }
                    val customizeField = parseLowCodeList(jsonArray)
                    val defaultRecipientList = loadRecipients(result?.defRecipientList)
                    currentTemplateId = result?.templateId
                    widgets = result?.customizedField?.widgets
                    // A new paper has no read users yet, so an empty list fills that slot, and a
                    // null parse gives no fields.
                    val successful = PaperState.Successful(
                        result?.name,
                        result?.recipientCustom,
                        defaultRecipientList,
                        emptyList(),
                        customizeField ?: emptyList()
                    )
                    mutableState.value = successful
                }
            } else {
                val fetchDetailsResult = remoteRepository.getLorvoDexDetails(lorvoDexId)
                val result = fetchDetailsResult.unwrapData<LorvoDexDetailsInfo>()
                widgets = result?.customizedField?.widgets
                val jsonArray = JSONArray()
                result?.customizedField?.widgets?.forEach {
                    jsonArray.put(JSONObject(it.toString()))
                }
                var customizeField: List<BaseLowCodeBean>? = null
                // Saved values are parsed only when customizedFieldData has a value; without one
                // the form has no fields even when widgets exist.
                result?.customizedFieldData?.value?.toString()?.let { json ->
                    customizeField =
                        parseLowCodeBeans(jsonArray, lorvoDexId, json)
                }
                val defUserResult = loadRecipients(result?.recipientList)
                currentTemplateId = result?.templateId
                // recipientCustom comes in as a string here: only "1" maps to 1, and any other
                // value or null maps to 0.
                val successful = PaperState.Successful(
                    result?.name,
                    if (result?.recipientCustom == "1") 1 else 0,
                    defUserResult,
                    result?.readUsers,
                    customizeField ?: emptyList()
                )
                mutableState.value = successful
            }
        }
    }

}
