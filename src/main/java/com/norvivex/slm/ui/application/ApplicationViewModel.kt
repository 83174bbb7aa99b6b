/*
 * Holds the application list result for ApplicationFragment. One LiveData object is exposed twice:
 * as a mutable field that can be written and as a read-only view that is observed.
 */
package com.norvivex.slm.ui.application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.application.ApplicationRepository
import com.norvivex.slm.bean.ApplicationBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel

class ApplicationViewModel : BaseViewModel() {
    val repository = ApplicationRepository()

    val mutableListResult = MutableLiveData<HttpResult<List<ApplicationBean>>>()
    /**
     * This is the same instance as mutableListResult, typed as LiveData so observers get no setter
     * through it.
     */
    val listResult: LiveData<HttpResult<List<ApplicationBean>>> = mutableListResult

}
