/*
 * Loads one DAQ's details and publishes them through LiveData, with passParams filled from the
 * device settings on the way. getDAQDetails runs two repository calls in order in viewModelScope,
 * and daqId should be set before it is called. If either call throws, ExceptionHandler publishes
 * an error HttpResult on the same LiveData, so observers see success and failure on one stream.
 * initDetails then hands the loaded details and this model to InitDaqsAndDevicesJob, under a
 * handler that shows failures as a toast.
 */
package com.norvivex.slm.ui.daq.details

import app.ext.resultData
import app.ext.getErrorMessage
import app.daq.details.ExceptionToastHandler
import app.daq.details.InitDaqsAndDevicesJob
import app.daq.list.DAQManagerRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvivex.slm.bean.DAQDetailsBean
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.bean.PassParams
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DAQDetailsViewModel : BaseViewModel() {
    val repository = DAQManagerRepository()

    var daqId: String? = null
    var passParams: PassParams? = null

    private val detailsResult = MutableLiveData<HttpResult<DAQDetailsBean?>>()
    val detailsResultLiveData: LiveData<HttpResult<DAQDetailsBean?>> = detailsResult

    val hardCodeList = MutableLiveData<List<BaseDetailsHardCodeBean>>()
    val hardCodeListLiveData: LiveData<List<BaseDetailsHardCodeBean>> = hardCodeList

    val deviceInfoList = MutableLiveData<List<DeviceInfoBean>>()
    val deviceInfoListLiveData: LiveData<List<DeviceInfoBean>> = deviceInfoList

    fun getDAQDetails() {
        viewModelScope.launch(ExceptionHandler(this)) {
            // The settings are fetched first, so passParams is already set when observers receive
            // the details result.
            passParams = repository.getDeviceSetting().resultData()
            detailsResult.value = repository.getDAQDetails(daqId)
        }
    }

    /**
     * Builds the info sections and the device list from the loaded details in this model's scope;
     * a failure is shown as a toast.
     */
    fun initDetails(details: DAQDetailsBean?) {
        viewModelScope.launch(ExceptionToastHandler(CoroutineExceptionHandler)) {
            // The launched coroutine's own scope is passed to run, so the job's work belongs to
            // this launch and to its toast handler.
            InitDaqsAndDevicesJob(details, this@DAQDetailsViewModel).run(this)
        }
    }

    // Publishes a failed result with the exception's message when the request fails
    class ExceptionHandler(private val model: DAQDetailsViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Runs when the launched coroutine fails; as a nested class it can write the outer model's
         * private detailsResult.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.detailsResult.value = HttpResult.error(exception.getErrorMessage())
        }
    }
}
