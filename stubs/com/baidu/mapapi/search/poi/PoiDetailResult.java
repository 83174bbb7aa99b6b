// Stand-in for Baidu Map's PoiDetailResult: the older form of a place's details (not produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
