/*
 * Fetches DAQ base info from the view model's repository by serial number.
 */
package app.daq.edit.observer

import com.norvivex.slm.ui.daq.edit.DAQNewEditViewModel

suspend fun getDaqInfoBySerialNumber(model: DAQNewEditViewModel, id: String) =
    model.repository.getDAQBaseInfo(serialNumber = id)
