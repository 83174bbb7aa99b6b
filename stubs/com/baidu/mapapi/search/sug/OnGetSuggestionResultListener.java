// Stand-in for Baidu Map's OnGetSuggestionResultListener: gets the answer of a SuggestionSearch.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
