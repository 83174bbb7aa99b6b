/*
 * Shows one alarm record's details. onCreate copies the record id from the arguments into the view
 * model. lazyLoad asks for storage permissions and, once they are granted, runs
 * AlarmRecordDetailsLoader on the view model's scope. initViews collects the view model's state
 * flow through StateCollector, which switches the multi-type layout between its loading, error and
 * content children and passes successful results to layoutHc.
 */
package com.norvivex.slm.ui.application.alarm.details

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ext.setupDefaultLayouts
import app.util.requestRuntimePermissions
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import app.ui.application.alarm.details.AlarmRecordDetailsExceptionHandler
import app.ui.application.alarm.details.AlarmRecordDetailsLoader
import app.ui.application.alarm.details.LowCodeListResult
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentAlarmRecordDetailsBinding
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AlarmRecordDetailsFragment: BaseFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_alarm_record_details
    private val viewModel by viewModels<AlarmRecordDetailsViewModel>()
    private lateinit var binding: FragmentAlarmRecordDetailsBinding

    /**
     * binding is assigned here before the state collection starts, because StateCollector reads
     * the lateinit binding on every emission and would throw if it were still unset.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAlarmRecordDetailsBinding.bind(view)
        binding.layoutMultiType.setupDefaultLayouts(requireContext())

        binding.layoutHc.registerBeanViews()
        binding.layoutHc.visibility = View.VISIBLE

        scope.launch {
            viewModel.state.collect(StateCollector(this@AlarmRecordDetailsFragment))
        }
    }

    override fun lazyLoad() {
        val permission = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // Loading starts only when every permission is granted. If any is denied, nothing is
        // launched and the state stays at its initial Loading value.
        requestRuntimePermissions(permission, granted = { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // Load the alarm record details once the storage permissions are granted
                val model = viewModel
                model.viewModelScope.launch(
                    AlarmRecordDetailsExceptionHandler(model),
                    block = { AlarmRecordDetailsLoader(model).load() }
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, alarmRecordId stays null. The key must match the one
        // AlarmRecordDetailsPagerAdapter uses with putString.
        arguments?.run {
            viewModel.alarmRecordId = getString("AlarmRecordId")
        }
    }

    private class StateCollector (private val fragment: AlarmRecordDetailsFragment): FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            // Each state maps to one child of layoutMultiType: Loading shows child 1, Error shows
            // child 3, and Successful selects child 0 and then hides the whole layout.
            when (value) {
                is LoadState.Loading -> {
                    fragment.binding.layoutMultiType.showOnly(1)
                    fragment.binding.layoutMultiType.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    val message = value.throwable.getErrorMessage()
                    // The toast appears only when AppConfig.isDebug() is true and the message is
                    // non-empty. The error child is shown either way.
                    if (AppConfig.isDebug() && message.isNotEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                    fragment.binding.layoutMultiType.showOnly(3)
                    fragment.binding.layoutMultiType.visibility = View.VISIBLE
                }
                is LowCodeListResult.Successful -> {
                    fragment.binding.layoutMultiType.showOnly(0)
                    fragment.binding.layoutMultiType.visibility = View.GONE

                    // items must be set before init() is called, so that init works on the new
                    // result.
                    fragment.binding.layoutHc.items = value.value
                    fragment.binding.layoutHc.init()
                }
            }
        }
    }
}
