/*
 * Shows a bottom popup that pages through work orders, sorts them by time or distance, filters
 * them by a work order type, and asks for confirmation before handing a chosen order to
 * ClockInAction. Pages come from a lazily built WorkOrderViewModel, which also holds the current
 * type filter. Each fetch reads the sort radio buttons. The type area opens a single-select dialog
 * of types fetched through the same model.
 */
package com.norvivex.slm.dialog.attendance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.lifecycle.liveData
import app.ext.getStringRes
import app.ext.showTipDialog as showConfirmDialog
import app.attendance.workorder.AttendanceWorkOrderCheckListener
import app.attendance.workorder.ClockInAction
import app.attendance.workorder.ViewDetachListener
import app.attendance.workorder.WorkOrderItemBinder
import app.attendance.workorder.WorkOrderTypeFetchLambda
import app.attendance.workorder.WorkOrderTypeSelectAction
import app.attendance.workorder.WorkOrderViewModel
import app.model.enums.OrderType
import app.flow.ext.setTextViewColor
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.base.BaseSmartRefreshBottomPopupView
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.databinding.DialogAttendanceWorkOrderSelectBinding
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 选择工单-弹窗
 */
@SuppressLint("ViewConstructor")
class AttendanceWorkOrderSelectDialog(
    context: Context,
    val title: String,
    val hint: String,
    val currentAddress: AddressBean?,
    private val workOrderType: WorkOrderType?,
    private val initialSelection: String?,
    val distance: Boolean,
    val type: OrderType,
    val toClockIn: (OAWorkOrderBean) -> Unit
) : BaseSmartRefreshBottomPopupView<OAWorkOrderBean>(context) {
    /**
     * Assigned in initView. fetchPage reads rbDistance from it, so pages can only be fetched after
     * initView has run.
     */
    lateinit var binding: DialogAttendanceWorkOrderSelectBinding

    /**
     * Built on first use. The detach listener gets a reference cell that is filled with the
     * listener itself after construction.
     */
    private val vm by lazy {
        WorkOrderViewModel().also {
            it.view = this
            val observer = Ref.ObjectRef<ViewDetachListener>()
            val listener = ViewDetachListener(it, observer)
            observer.element = listener
            addOnAttachStateChangeListener(listener)
        }
    }

    /**
     * One listener instance is shared by both sort radio buttons.
     */
    private val checkedListener: CompoundButton.OnCheckedChangeListener = AttendanceWorkOrderCheckListener(this)

    override fun registerAdapter() {
        adapter.also {
            it.register(OAWorkOrderBean::class.java, adapter2)
        }
    }

    /**
     * On an item tap, builds a three-line message and shows a confirmation whose confirm action
     * runs ClockInAction with this dialog and the tapped order.
     */
    val adapter2 =
        WorkOrderItemBinder(initialSelection, type) {
            val message = StringBuilder()
                .append("${context.getString(R.string.attendance_work_order_code)}：${it.code}\n")
                .append("${context.getString(R.string.attendance_work_order_customer)}：${it.customerName}\n")
                .append(
                    StringBuilder().append("${context.getString(R.string.attendance_work_order_type)}：")
                        .append(
                            if (type == OrderType.FLOW_UP) {
                                // FLOW_UP orders look up their type label through the follow-up
                                // table, and all other orders through the work order table.
                                WorkOrderType.flowUpCodeOf(it.orderType)
                                    ?.label
                            } else
                                WorkOrderType.workOrderCodeOf(it.orderType)
                                    ?.label
                        ).toString()
                )

            context.showConfirmDialog(
                message,
                confirmText = hint, clickConfirm = ClockInAction(this, it)
            )
        }

    /**
     * The sort mode is read from rbDistance at each fetch, so toggling the radios affects the
     * pages loaded afterwards.
     */
    override suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler) =
        vm.getWorkOrders(page, currentAddress, binding.rbDistance.isChecked, type)

    override fun getImplLayoutId() = R.layout.dialog_attendance_work_order_select

    override fun initView() {
        val bindings = DialogAttendanceWorkOrderSelectBinding.bind(bindingRootView)
        binding = bindings

        binding.title.text = title
        binding.llDialog.layoutParams =
            FrameLayout
                .LayoutParams(MATCH_PARENT, MATCH_PARENT)
                .apply {
                    // Keeps the dialog below the status bar, with an extra 50 dp gap.
                    topMargin = (ViewUtils.getStatusBarHeight(context) + ViewUtils.dp(50))
                }
        // Exactly one radio starts checked: distance when the flag is set, time otherwise. The
        // checked-change listeners are attached only later, so setting this state does not fire
        // them.
        binding.rbTime.styleRadio(!distance)
        binding.rbDistance.styleRadio(distance)
        vm.workOrderType = workOrderType
        // With no type given, shows a generic caption, using the follow-up wording for FLOW_UP.
        binding.tvWorkOrderType.text =
            workOrderType?.label
                ?: if (type == OrderType.FLOW_UP) getStringRes(R.string.flow_up_type) else getStringRes(R.string.work_order_type)

        // Rows show the creation time only when the list opens in time order.
        adapter2.showCreateTime = !distance

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.flWorkOrderType.setOnClickListener {
            loadOrders()
        }

        binding.rbDistance.setOnCheckedChangeListener(checkedListener)
        binding.rbTime.setOnCheckedChangeListener(checkedListener)

        multiTypeLayout?.showOnly(1)

        // Runs after vm.workOrderType is set, so the first page already uses the initial type.
        loadData(true)
    }

    /**
     * Checked buttons are bold with the first dialog colour, and unchecked ones are regular with
     * the second.
     */
    private fun RadioButton.styleRadio(b: Boolean) {
        isChecked = b
        if (b) {
            typeface = Typeface.DEFAULT_BOLD
            setTextViewColor(R.color.dialog_text_color1)
        } else {
            typeface = Typeface.DEFAULT
            setTextViewColor(R.color.dialog_text_color2)
        }
    }

    private fun loadOrders() {
        val isFlowUp = this.type == OrderType.FLOW_UP
        // Each tap creates a new LiveData that runs the type fetch. It is observed with this popup
        // as lifecycle owner, and its result opens the selector.
        liveData { with(WorkOrderTypeFetchLambda(isFlowUp, vm)) { invoke() } }.observe(this) {
            showTypeSelector(isFlowUp, it)
        }
    }

    private fun showTypeSelector(
        isFlowUp: Boolean,
        data: List<WorkOrderType>
    ) {
        val dialog = PullSingleSelectDialog<WorkOrderType>(context)
        dialog.items = data
            .map {
                DialogBottomItem(
                    it.label,
                    it
                )
            }.toMutableList()

        dialog.title = getStringRes(R.string.please_choose)

        // Pre-selects the type the view model currently holds.
        dialog.selectedValue = vm.workOrderType

        // A picked type is handled by WorkOrderTypeSelectAction, which is told whether the list
        // holds follow-up types.
        dialog.setItemClickListener(WorkOrderTypeSelectAction(this, isFlowUp))

        dialog.show()
    }

    companion object {
        const val defaultCode = 0

        /**
         * Exposes the private view model to code outside this class.
         */
        @JvmStatic
        fun queryOf(dialog: AttendanceWorkOrderSelectDialog) = dialog.vm
    }
}
