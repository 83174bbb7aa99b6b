/*
 * Shows one data-acquisition unit and the equipment bound to it, and lets the user bind or unbind
 * equipment. initData binds the layouts, sets up the equipment list, the toolbar menu and the bind
 * button, and reads the DAQ id from the launching intent. It then attaches observers to three
 * view-model LiveData streams and calls getDAQDetails to load the page. Equipment is bound either
 * through the QR scan screen, which is given the DAQ id, or through a bottom selection popup. An
 * event-bus event with code 200 reloads the details, and each list row offers unbind (after
 * confirmation) or opens the equipment details.
 */
package com.norvivex.slm.ui.daq.details

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import app.ext.getStringRes
import app.ext.setupMultiTypeLayout
import app.ext.setupRecyclerView
import app.base.common.ui.view.ext.showBottomList
import app.ext.showTipDialog as showConfirmDialog
import app.bus.EventBus
import app.daq.details.BindDevicesHandler
import app.daq.details.DaqDetailsResultObserver
import app.daq.details.DaqDeviceListObserver
import app.daq.details.DaqItemsObserver
import app.daq.details.MoreMenuClickListener
import app.daq.details.UnbindDeviceHandler
import app.equipment.ledger.item.EquipmentLedgerDelegate
import app.res.ids.CollectionUtils.ViewUtils
import com.dorvovio.buslib.event.DefaultEvent
import app.util.dp
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityDaqDetailsBinding
import com.norvivex.slm.databinding.LayoutDaqDetailsBinding
import com.norvivex.slm.dialog.equipment.EquipmentSelectDialog
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity
import com.norvivex.slm.widget.ForbidScrollLinearLayoutManager
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseActivity
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.EventData

/**
 * DAQ详情界面
 */
class DAQDetailsActivity : BaseActivity() {

    /**
     * Activity-scoped view model that holds daqId and passParams; the adapter callbacks and the
     * bind options read these at click time.
     */
    val viewModel: DAQDetailsViewModel by viewModels()
    lateinit var binding: ActivityDaqDetailsBinding
    lateinit var contentBinding: LayoutDaqDetailsBinding
    /**
     * The adapter is built when the activity is constructed, but its lambdas only touch viewModel
     * when a row is clicked, so the lazy viewModels delegate is resolved after the activity is
     * attached. The first lambda asks for confirmation before unbinding, and the second opens
     * equipment details with appId and code from passParams, which are null if passParams is null.
     */
    val adapter = BindItemAdapter().apply {
        register(EquipmentBean::class.java, EquipmentLedgerDelegate(true, { bean ->
            this@DAQDetailsActivity.showConfirmDialog(
                content = this@DAQDetailsActivity.getString(R.string.activity_daq_details_unbind_device_hint),
                clickConfirm = UnbindDeviceHandler(
                    this@DAQDetailsActivity,
                    bean
                )
            )
        }, { bean ->
            startActivity(
                EquipmentDetailsActivity.createIntent(
                    this@DAQDetailsActivity, FormQueryParameter(
                        viewModel.passParams?.appId,
                        viewModel.passParams?.code,
                        null
                    ), null, dataId = bean.id, modelUid = bean.device_model_id, pageName = bean.name
                )
            )
        }))
    }

    override fun initData(saveInstanceState: Bundle?) {
        binding = ActivityDaqDetailsBinding.bind(bindingRootView)
        // The non-null assertion throws if the multi-type layout has no content view, so this must
        // run after bindingRootView is inflated.
        contentBinding = LayoutDaqDetailsBinding.bind(binding.multiTypeLayout.getContentView()!!)

        contentBinding.hcCodeDetailsLayout.registerBeanViews()
        contentBinding.rvDevice.run {
            setupRecyclerView(
                this@DAQDetailsActivity.adapter,
                manager = ForbidScrollLinearLayoutManager(
                    this@DAQDetailsActivity
                )
            )
            addItemDecoration(
                LinearItemDecoration(
                    verticalSpacing = 5.dp
                )
            )
        }
        binding.multiTypeLayout.setupMultiTypeLayout(this)

        // 工具栏右侧“更多”菜单按钮
        val moreView = ImageView(this)
        moreView.setImageResource(R.drawable.icon_menu_more)
        moreView.setPadding(10.dp, 0, 10.dp, 0)
        moreView.setOnClickListener(MoreMenuClickListener(this, moreView))
        addRightView(moreView)

        // A deep-link URI query parameter takes precedence over the intent extra; if neither is
        // present, daqId stays null and is still passed on to the scan screen and the view model.
        viewModel.daqId =
            intent.data?.getQueryParameter("dataCollectId") ?: intent.getStringExtra("dataCollectId")
        // A missing name leaves the toolbar title empty instead of null.
        val daqName = intent.getStringExtra("name") ?: ""

        this.setToolbarVisible(true)
        toolbarTitle?.text = daqName
        contentBinding.btnBindDevice.setOnClickListener { view ->
            showBottomList(
                title = getStringRes(R.string.activity_daq_details_bind_device),
                beans = listOf(
                    DialogBottomItem<String>(
                        text = getString(R.string.activity_daq_details_scan_qrcode_bind),
                    ),
                    DialogBottomItem<String>(
                        text = getString(R.string.activity_daq_details_select_to_ledger),
                    )
                ),
                callback = { item, position ->
                    when (position) {
                        // Positions follow the order of the beans list above, so reordering that
                        // list changes which action each entry runs.
                        0 -> {
                            //扫码绑定
                            val intent = Intent(this@DAQDetailsActivity, ScanCodeActivity::class.java)
                            intent.putExtra("scan_main", 2)
                            // The scan screen receives the current daqId under the key daq_id,
                            // alongside the scan_main extra.
                            intent.putExtra("daq_id", viewModel.daqId)
                            startActivity(intent)
                        }

                        1 -> {
                            //选择台账绑定
                            val parameter = FormQueryParameter(
                                viewModel.passParams?.appId,
                                viewModel.passParams?.code,
                                null
                            )
                            // The popup is anchored to the bottom with a shadow background;
                            // dragging, keyboard shifting and focus requests are turned off.
                            val popupInfo = PopupInfo()
                            popupInfo.isMoveUpToKeyboard = false
                            popupInfo.hasShadowBg = true
                            popupInfo.enableDrag = false
                            popupInfo.isRequestFocus = false
                            popupInfo.hasNavigationBar = false
                            popupInfo.popupPosition = PopupPosition.Bottom
                            // The selection dialog starts with an empty mutable list, and the
                            // chosen equipment is handed to BindDevicesHandler.
                            val dialog: BasePopupView = EquipmentSelectDialog(
                                this@DAQDetailsActivity,
                                parameter,
                                mutableListOf(),
                                select = BindDevicesHandler(this@DAQDetailsActivity)
                            )
                            dialog.popupInfo = popupInfo
                            dialog.show()
                        }
                    }
                }
            )
        }

        (EventBus.getEvent(ViewUtils.className(this)) as DefaultEvent)
            .observe(this@DAQDetailsActivity) { event ->
                if (event is EventData && event.code == 200) {
                    // Only events that are EventData with code 200 and are posted under this
                    // activity's class name trigger a reload, for example after a bind or unbind
                    // elsewhere.
                    viewModel.getDAQDetails()
                }
            }

        binding.multiTypeLayout.showOnly(0)
        // The observers are bound to the activity lifecycle and registered before the first
        // getDAQDetails call, so they are in place when the first results are posted.
        viewModel.detailsResultLiveData.observe(this, DaqDetailsResultObserver(this))
        viewModel.hardCodeListLiveData.observe(this, DaqItemsObserver(this))
        viewModel.deviceInfoListLiveData.observe(this, DaqDeviceListObserver(this))
        viewModel.getDAQDetails()
    }

    override fun getLayoutResId(): Int = R.layout.activity_daq_details

    companion object {
        const val DEFAULT_ID = 0
    }
}
