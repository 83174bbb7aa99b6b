/*
 * Backs the verification screen. result is the read-only face of mutableResult, which the activity
 * observes. getVerificationCodePage runs checkVerificationCode in viewModelScope, so the call is
 * cancelled when the view model is cleared.
 */
package com.norvivex.slm.ui.user.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.data.AuthenticationApiImpl
import app.ext.requestLiveData
import app.verification.VerificationType
import app.verification.checkVerificationCode
import app.verification.getVerificationCode
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(
    val repository: AuthenticationApiImpl
) : BaseViewModel() {

   val mutableResult = MutableLiveData<HttpResult<Any>>()
   val result: LiveData<HttpResult<Any>> = mutableResult

   fun getVerificationCodePage(account: String, code: String, type: VerificationType) {
       viewModelScope.launch {
           checkVerificationCode(account, code, type)
       }
   }

   /**
    * Unlike the check, resending returns a fresh LiveData built by requestLiveData for each call,
    * rather than going through result.
    */
   fun getVerificationCode(account: String, type: VerificationType): LiveData<HttpResult<Any>> {
       return requestLiveData {
           getVerificationCode(type, account)
       }
   }

}
