/*
 * Saves the view model's DAQ bean, editing it in edit mode and otherwise creating it.
 */
package app.daq.edit.observer

import com.norvivex.slm.ui.daq.edit.DAQNewEditViewModel

suspend fun submitDaq(model: DAQNewEditViewModel) = if (model.editMode) model.repository.editDAQ(model.daqBean) else model.repository.newDAQ(model.daqBean)
