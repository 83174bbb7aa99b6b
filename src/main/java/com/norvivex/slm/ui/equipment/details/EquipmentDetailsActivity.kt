/*
 * Shows one equipment ledger record as a read-only form. initData reads the form parameter, record
 * id, device model id, scene code and page name from one of two sources: intent extras, or a
 * launching URI's query parameters. It stores them in the view model and then places a
 * non-editable form detail fragment in the container. A toolbar menu button offers edit and
 * delete. The companion builds the intent whose extra keys the non-URI branch reads back.
 */
package com.norvivex.slm.ui.equipment.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.equipment.details.DeleteClickAction
import app.ext.getStringRes
import app.ext.showAlertDialog
import app.ext.showBottomListPop
import app.fragment.replace
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityEquipmentDetailsBinding
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailFragment
import com.mitara.base.activity.BaseActivity

class EquipmentDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_equipment_details
    val viewModel by viewModels<EquipmentDetailsViewModel>()
    private var menuView: ImageView? = null

    override fun initData(savedInstanceState: Bundle?) {
        ActivityEquipmentDetailsBinding.bind(bindingRootView)
        showTitle(getString(R.string.activity_equipment_ledger))
        toolbarBack?.isVisible = true

        // The click handler reads viewModel.formParameter and dataId only when an item is tapped,
        // so it sees the values that are set further down in initData.
        menuView = ImageView(this).apply {
            setImageResource(R.drawable.icon_menu_more)
            setOnClickListener { view ->
                showBottomListPop(
                    title = getStringRes(R.string.please_select_operation),
                    items = listOf(
                        DialogBottomItem<String>(getStringRes(R.string.button_edit)),
                        DialogBottomItem<String>(getStringRes(R.string.button_delete)),
                    ),
                ) { _, pos ->
                    when (pos) {
                        // Positions follow the order of the items list: 0 is edit, 1 is delete.
                        // Reordering that list means changing these branches too.
                        0 -> startActivity(
                            UpdateCommonFormActivity
                                .createIntent(this@EquipmentDetailsActivity, viewModel.formParameter, viewModel.dataId)
                        )

                        // Deletion runs only through the dialog's action, after the user confirms.
                        1 -> showAlertDialog(
                            message = getString(R.string.delete_device_confirm),
                            action = DeleteClickAction(this@EquipmentDetailsActivity)
                        )
                    }
                }
            }
        }
        addRightView(menuView!!)

        // Without a data URI the screen was started through createIntent. These keys must stay
        // identical to the ones createIntent writes.
        if (intent?.data == null) {
            viewModel.formParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
            viewModel.dataId = intent?.getStringExtra("dataId")
            viewModel.deviceModelId = intent?.getStringExtra("deviceModelId")
            viewModel.sceneCode = intent?.getStringExtra("sceneCode")
            viewModel.pageName = intent?.getStringExtra("pageName")
        } else {
            val data = intent.data
            // For a URI launch, getQueryParameter returns null for any absent key. For example, a
            // URI with only appId=a and pageCode=b gives FormQueryParameter(a, b, null).
            viewModel.formParameter = FormQueryParameter(
                data?.getQueryParameter("appId"),
                data?.getQueryParameter("pageCode"),
                data?.getQueryParameter("pageName")
            )
            viewModel.dataId = intent?.data?.getQueryParameter("dataId")
            viewModel.deviceModelId = intent?.data?.getQueryParameter("deviceModelId")
            viewModel.sceneCode = intent?.data?.getQueryParameter("sceneCode")
            viewModel.pageName = intent?.data?.getQueryParameter("pageName")
        }

        // Replaces the fixed ledger title set above with the page name read from the launch.
        showTitle(viewModel.pageName)

        // The fragment gets only the form parameter, record id and scene code. deviceModelId and
        // pageName stay in the view model.
        supportFragmentManager.replace(
            CommonFormDetailFragment.newInstance(
                viewModel.formParameter,
                viewModel.dataId,
                viewModel.sceneCode,
                editable = false
            ),
            R.id.container
        )

        // This runs after the parameter object has already been passed to the fragment's
        // newInstance.
        viewModel.formParameter?.formName = getStringRes(R.string.device)
    }

    companion object {
        const val DEFAULT_CODE = 0X00
        /**
         * The details screen of one ledger entry: its record id, its device model id and the name
         * shown as title.
         */
        fun startCommonActivity(
            context: Context,
            param: FormQueryParameter?,
            sceneCode: String?,
            equipmentLedgerId: String?,
            equipmentDefineId: String?,
            equipmentNumber: String?,
        ): Intent = createIntent(context, param, sceneCode, equipmentLedgerId, equipmentDefineId, equipmentNumber)

        /**
         * Argument order differs from the extra keys: modelUid is stored as deviceModelId, and
         * pageName becomes the screen title. startCommonActivity passes the ledger id as dataId
         * and the define id as modelUid.
         */
        fun createIntent(
            context: Context,
            param: FormQueryParameter?,
            sceneCode: String?,
            dataId: String?,
            modelUid: String?,
            pageName: String?,
        ): Intent = Intent(context, EquipmentDetailsActivity::class.java).apply {
            // The parameter is read back with getSerializableExtra and cast to FormQueryParameter,
            // so the same key and type are needed on both sides.
            putExtra("FormQueryParameter", param)
            putExtra("dataId", dataId)
            putExtra("sceneCode", sceneCode)
            putExtra("pageName", pageName)
            putExtra("deviceModelId", modelUid)
        }
    }
}
