/*
 * Shows the equipment ledger screen for a low-code form described by the launching intent's data
 * URI. initData reads appId, pageCode and pageName into the view model's query parameter and
 * titles the screen from it. It adds a title button that opens UpdateCommonFormActivity with the
 * same parameters. It then shows loading and observes the list request with
 * EquipmentLedgerDataObserver.
 */
package com.norvivex.slm.ui.equipment

import app.base.common.core.util.ext.createTitleTextButton
import app.ext.getStringRes
import app.ext.requestLiveData
import app.equipment.ledger.EquipmentLedgerDataObserver
import app.equipment.ledger.getLowCodeList

import android.os.Bundle

import androidx.activity.viewModels

import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityEquipmentLedgerBinding
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.mitara.base.activity.BaseActivity

/**
 * 设备台账
 */
class EquipmentLedgerActivity : BaseActivity() {

    lateinit var binding: ActivityEquipmentLedgerBinding

    val viewModel by viewModels<EquipmentLedgerViewModel>()
    override fun getLayoutResId(): Int {
        return R.layout.activity_equipment_ledger
    }

    override fun useMultiTypeLayout(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds to the root view the base class inflated from getLayoutResId, so binding is ready
        // before anything uses it.
        binding = ActivityEquipmentLedgerBinding.bind(bindingRootView)

        // A missing query parameter, or an intent with no data URI, leaves the matching field
        // null.
        viewModel.queryParameter = FormQueryParameter(
            intent.data?.getQueryParameter("appId"),
            intent.data?.getQueryParameter("pageCode"),
            intent.data?.getQueryParameter("pageName"),
        )
        showTitle(viewModel.queryParameter?.formName)

        // 标题栏按钮
        addRightView(createTitleTextButton(getStringRes(R.string.activity_title_button_add)) {
            // 添加台账信息
            startActivity(UpdateCommonFormActivity.createIntent(this, viewModel.queryParameter))
        })

        // 加载列表数据
        showLoading()
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        requestLiveData { viewModel.getLowCodeList() }.observe(this, EquipmentLedgerDataObserver(this))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
