// Stand-in for Baidu Map's PoiIndoorResult: places inside a building (not produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
