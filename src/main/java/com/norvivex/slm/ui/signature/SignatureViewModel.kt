/*
 * Holds an UploadFileRepository and exposes mutableResult as read-only LiveData, which the
 * signature screen observes.
 */
package com.norvivex.slm.ui.signature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.UploadFileRepository
import com.norvivex.slm.common.base.BaseViewModel

class SignatureViewModel : BaseViewModel() {

    val saver = UploadFileRepository()

    val mutableResult = MutableLiveData<String?>()
    val result: LiveData<String?> = mutableResult

}
