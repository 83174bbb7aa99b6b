package com.norvivex.slm.ui.user.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.requestLiveData
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(
    val repository: VerificationRepository
) : BaseViewModel() {

   /**
    * One shared stream for code checks. Each new check replaces the previous value.
    */
   val mutableResult = MutableLiveData<HttpResult<Any>>()
   val result: LiveData<HttpResult<Any>> = mutableResult

   /**
    * Posts its result to result instead of returning it.
    */
   fun getVerificationCodePage(account: String, code: String, type: VerificationCodeType) {
       viewModelScope.launch {
           mutableResult.value = repository.checkVerificationCode(account, code, type)
       }
   }

   fun getVerificationCode(account: String, type: VerificationCodeType): LiveData<HttpResult<Any>> {
       // Unlike the check, each resend returns its own LiveData.
       return requestLiveData {
           repository.getVerificationCode(account, type)
       }
   }

}
