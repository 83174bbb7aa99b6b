/*
 * Fetches DAQ pages through DAQManagerRepository using one shared query map that holds both the
 * filter entries and the paging keys.
 */
package com.norvivex.slm.ui.daq

import app.daq.list.DAQManagerRepository
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.common.base.BaseViewModel

class DAQManagerViewModel : BaseViewModel() {
    val repository: DAQManagerRepository = DAQManagerRepository()

    // 初始化查询参数
    var queryParams = hashMapOf<String, Any?>()

    suspend fun getDAQList(pageNum: Int, keyword: String): List<DAQBean> {
        queryParams["pageNum"] = pageNum
        queryParams["pageSize"] = 20
        queryParams["keyword"] = keyword
        val response = repository.getDAQList(queryParams)
        // Null data gives an empty list instead of an error.
        return response.data?.result ?: emptyList()
    }
}
