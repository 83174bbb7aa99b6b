/*
 * Holds the launch flag: the activity writes mutableFlag and observers read it through the
 * read-only flag.
 */
package com.norvivex.slm.ui.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvivex.slm.common.base.BaseViewModel

class LaunchViewModel : BaseViewModel() {
    val mutableFlag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = mutableFlag
}
