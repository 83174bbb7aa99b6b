/*
 * Runs map place searches for choosing an address: a keyword suggestion search and a nearby POI
 * search, each created once per view model and wired to its listener in init. searchNearbyPois
 * queries around latitude/longitude, and the answer arrives later in
 * poiSearchListener.onGetPoiResult. That callback turns the POIs into AddressBean rows, marks or
 * pins selectedAddress, and publishes a Result through addressListData, which is read through
 * addressList. Suggestion answers go to MapSuggestionListener, which receives this view model.
 * Both search objects are destroyed in onCleared.
 */
package com.norvivex.slm.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.toJsonString
import app.map.listener.MapSuggestionListener
import app.ui.layout.compare.Logger
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MapSelectionViewModel() : BaseViewModel() {
    var latitude: Double? = null
    var longitude: Double? = null
    var centerLat: Double? = null
    var centerLng: Double? = null
    /**
     * Matched against each search result by exact lat and lng equality; when nothing matches but
     * it has a LatLng, it is inserted as the first row.
     */
    var selectedAddress: AddressBean? = null
    var city: String? = ""
    var keyword: String? = ""
    private val suggestionSearch: SuggestionSearch = SuggestionSearch.newInstance()
    private val poiSearch: PoiSearch = PoiSearch.newInstance()
    val addressListData: MutableLiveData<Result<List<AddressBean>>> = MutableLiveData()
    val addressList: LiveData<Result<List<AddressBean>>> = addressListData

    /**
     * Built with a reference to this view model and registered on suggestionSearch in init.
     */
    var suggestionListener: OnGetSuggestionResultListener = MapSuggestionListener(this)

    private var poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult) {
            viewModelScope.launch {
                flow {
                    // Not-found becomes an empty list rather than a failure, so selectedAddress
                    // can still be pinned; with a selectedAddress that has coordinates, the result
                    // is one row holding it, marked selected.
                    if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                        emit(emptyList())
                    } else {
                        emit(poiResult.allPoi)
                    }
                }.map { poiList ->
                    val data = poiList.map { poi ->
                        AddressBean(poi.address, poi.location.latitude, poi.location.longitude, poi.province,
                            poi.city, desc = poi.name)
                    }.toMutableList()
                    // Mark the previously selected address, or pin it at the top if it is not among the results
                    val select = data.firstOrNull {
                        it.lat == selectedAddress?.lat && it.lng == selectedAddress?.lng
                    }
                    if (select != null) {
                        select.select = true
                    } else if (selectedAddress?.toLatLng() != null) {
                        selectedAddress?.select = true
                        data.add(0, selectedAddress!!)
                    }
                    Result.success(data)
                }.catch {
                    emit(Result.failure(it))
                }.flowOn(Dispatchers.IO)
                    .collect {
                        addressListData.value = it
                    }
            }
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}

        // Detail results are only logged; nothing reaches addressListData.
        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
            poiDetailSearchResult.poiDetailInfoList?.forEach {
                Logger.logDebug("${it.toJsonString()}")
            }
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}

    }

    init {
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener)
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener)
    }

    fun searchNearbyPois(page: Int = 0) {
        // Terms are separated by "$". A non-empty keyword "A" adds "$A" after the fixed terms, and
        // a null or empty keyword adds nothing.
        val keywords = buildString {
            append("\$办公\$公司\$工厂\$企业\$写字楼")
            if (!keyword.isNullOrEmpty())
                append("$" + keyword)
        }
        // Searches within 1000 metres with up to 100 results per page; the default page 0 asks for
        // the first page.
        poiSearch.searchNearby(
            PoiNearbySearchOption()
                .location(LatLng(latitude ?: 0.0, longitude ?: 0.0))
                .radius(1000)
                .keyword(keywords)
                .pageCapacity(100)
                .pageNum(page)
        )
    }

    fun requestSuggestions(keyword: String) {
        this.suggestionSearch.requestSuggestion(
            SuggestionSearchOption().city(if (city.isNullOrEmpty()) "广州" else city).keyword(keyword)
        )
    }

    override fun onCleared() {
        super.onCleared()
        suggestionSearch.destroy()
        poiSearch.destroy()
    }
}
