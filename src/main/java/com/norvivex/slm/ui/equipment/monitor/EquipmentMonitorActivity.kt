/*
 * Shows the monitor screen for one device. initData turns on the toolbar and titles it from a
 * string resource. It copies the deviceId and deviceModelId intent extras into the view model,
 * then adds an alarm-list fragment to the page container. The ids must be stored first, because
 * newInstance reads them back from the view model.
 */
package com.norvivex.slm.ui.equipment.monitor

import android.os.Bundle
import androidx.activity.viewModels
import app.common.ui.fragment.ext.addFragment
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityEquipmentMonitorBinding
import com.norvivex.slm.ui.equipment.details.alarm.EquipmentDetailsAlarmListFragment
import com.mitara.base.activity.BaseActivity

class EquipmentMonitorActivity: BaseActivity() {

    val viewModel: EquipmentMonitorViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_equipment_monitor
    }

    override fun initData(bundle: Bundle?) {
        val binding = ActivityEquipmentMonitorBinding.bind(bindingRootView)
        val title = getStringRes(R.string.device_monitor)
        setToolbarVisible(visible = true)
        toolbarTitle?.text = title
        // getStringExtra gives null for an absent extra, so either id can reach the fragment as
        // null.
        viewModel.deviceId = intent.getStringExtra("deviceId")
        viewModel.deviceModelId = intent.getStringExtra("deviceModelId")
        supportFragmentManager.addFragment(
            containerId = binding.pageContent.id,
            fragment = EquipmentDetailsAlarmListFragment.newInstance(
                dataId = viewModel.deviceId,
                deviceModelId = viewModel.deviceModelId
            )
        )
    }
}
