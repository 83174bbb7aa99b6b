/*
 * Holds the state for creating or editing a DAQ: the bean being worked on and an edit flag that
 * starts as false.
 */
package com.norvivex.slm.ui.daq.edit

import app.daq.list.DAQManagerRepository

import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.common.base.BaseViewModel

class DAQNewEditViewModel : BaseViewModel() {
    val repository = DAQManagerRepository()

    var daqBean: DAQBean? = null
    var editMode = false
}
