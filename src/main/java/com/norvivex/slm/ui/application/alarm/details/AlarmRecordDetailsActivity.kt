/*
 * Shows one alarm record's details. It reads the record id from the launching intent and sends the
 * view model's load states to a UiEventCollector that draws the screen. Once storage permissions
 * are granted, it loads the solution scene in the view model's scope and wires the two buttons.
 * The collector reads binding and alarmRecordId from this activity, so both are set before
 * collection starts. If any permission is refused, nothing is loaded and neither button gets a
 * handler.
 */
package com.norvivex.slm.ui.application.alarm.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ktx.core.view.setOnClick
import app.util.requestRuntimePermissions
import app.ui.application.alarm.details.AlarmRecordSolutionExceptionHandler
import app.ui.application.alarm.details.OpenRepairFormClickAction
import app.ui.application.alarm.details.EndAlarmConfirmAction
import app.ui.application.alarm.details.GetSolutionSceneRoutine
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityAlarmRecordDetailsBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AlarmRecordDetailsActivity : BaseActivity() {

    /**
     * Assigned in initData before the state collection is launched, because the collector's
     * success branch reads the tab layout and pager from it.
     */
    lateinit var binding: ActivityAlarmRecordDetailsBinding

    /**
     * Stays null when the intent has no "AlarmRecordId" extra; the pager adapter receives it as
     * is.
     */
    var alarmRecordId: String? = null

    private val solutionModel: AlarmRecordSolutionViewModel by viewModels()

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }

    override fun getLayoutResId(): Int = R.layout.activity_alarm_record_details

    override fun useMultiTypeLayout(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        showTitle(getString(R.string.activity_alarm_record_details_title))
        binding = ActivityAlarmRecordDetailsBinding.bind(bindingRootView)

        alarmRecordId = intent.getStringExtra("AlarmRecordId")
        scope.launch {
            solutionModel.uiState.collect(UiEventCollector(activity = this@AlarmRecordDetailsActivity))
        }
        requestRuntimePermissions(
            listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) { allGranted: Boolean, _: List<String>, _: List<String> ->
            if (allGranted) {
                val viewModel = solutionModel
                val recordId = alarmRecordId
                // The same handler goes into the coroutine context and into the routine, so
                // failures both inside and outside the routine reach it.
                val exceptionHandler = AlarmRecordSolutionExceptionHandler(viewModel)
                viewModel.viewModelScope.launch(
                    exceptionHandler,
                    block = { GetSolutionSceneRoutine(exceptionHandler, viewModel, recordId.orEmpty())(this) }
                )

                // Both buttons are bound only inside the all-granted branch.
                binding.btnNewWorkOrder.setOnClick(action = OpenRepairFormClickAction)
                binding.btnEnd.setOnClick(action = EndAlarmConfirmAction(this@AlarmRecordDetailsActivity))
            }
        }
    }

}
