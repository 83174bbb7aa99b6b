/*
 * Builds a create-or-edit form for a DAQ record, choosing the mode by whether the launching intent
 * carried a DAQBean extra. The form is declared as a list of group beans whose fieldName strings
 * double as the keys later passed to getViewByKey, and the layout turns them into views. The view
 * model holds editMode and daqBean, which initData sets first and which the serial lookup and
 * submit helpers receive. The selected edge type decides whether the serial number or the SN field
 * is shown. Leaving the serial field can pre-fill the form from a lookup. Submit runs a validating
 * pass, then a collecting pass, and sends the result as a new DAQBean.
 */
package com.norvivex.slm.ui.daq.edit

import app.ext.requestLiveData
import app.common.base.ext.android.util.resourceString
import app.ext.toJsonString
import app.json.base.gson.getGson
import app.model.enums.AccessType
import app.model.enums.EdgeType
import app.model.enums.IotType
import app.daq.edit.observer.ChildLayoutValidator
import app.daq.edit.observer.DaqEditFillObserver
import app.daq.edit.observer.DaqEditSubmitObserver
import app.daq.edit.observer.SubmitParamsCollector
import app.daq.edit.observer.getDaqInfoBySerialNumber
import app.daq.edit.observer.submitDaq
import kotlin.jvm.internal.Ref
import app.view.base.ext.applyLayout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.hardCode.from.HCFormGroupBean
import com.norvivex.slm.bean.hardCode.from.HCFormMultipleTextBean
import com.norvivex.slm.bean.hardCode.from.HCFormSerialNumberBean
import com.norvivex.slm.bean.hardCode.from.HCFormSingleChoiceBean
import com.norvivex.slm.bean.hardCode.from.HCFormSingleTextBean
import com.norvivex.slm.databinding.ActivityDaqNewEditBinding
import com.norvivex.slm.hardCode.form.view.HCFormSerialNumberView
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.view.singleText.SingleTextView
import com.mitara.base.activity.BaseActivity

/**
 * DAQ新增修改
 */
class DAQNewEditActivity : BaseActivity() {

    /**
     * Set in initData, so touching it before initData runs throws an uninitialized-property
     * exception.
     */
    lateinit var vb: ActivityDaqNewEditBinding

    /**
     * Obtained through viewModels(), so it lives in the activity's ViewModelStore;
     * getDaqInfoBySerialNumber and submitDaq are both handed this instance.
     */
    val viewModel: DAQNewEditViewModel by viewModels()

    companion object {
        // Passing null, the default, opens the screen in create mode; any non-null bean opens it
        // in edit mode.
        fun createIntent(context: Context, daq: DAQBean? = null) =
            Intent(context, DAQNewEditActivity::class.java).apply {
                putExtra("daq", daq)
            }
    }

    override fun getLayoutResId(): Int = R.layout.activity_daq_new_edit

    override fun initData(bundle: Bundle?) {
        vb = ActivityDaqNewEditBinding.bind(bindingRootView)

        vb.lowCodeLayout.applyLayout()

        // The nullable cast turns a missing extra into null instead of throwing, and that null is
        // what selects create mode.
        val daq = intent.getSerializableExtra("daq") as DAQBean?
        viewModel.editMode = daq != null

        // Create mode starts from an empty DAQBean, so later reads of daqBean see a bean rather
        // than null.
        viewModel.daqBean = daq ?: DAQBean()

        showTitle(
            getString(
                if (viewModel.editMode) R.string.activity_daq_edit
                else R.string.activity_daq_new
            )
                .let { s ->
                    if (viewModel.editMode) {
                        s + "【${viewModel.daqBean?.name}】"
                    } else s
                }
        )

        vb.lowCodeLayout.registerViewTypes()

        // Each group's fieldName and its children's fieldNames must stay in step with the keys
        // looked up after init, or those lookups return null and their features silently stop.
        vb.lowCodeLayout.items = listOf(
            HCFormGroupBean().apply {
                fieldName = "EdgeInfo"
                title = R.string.activity_daq_new_edit_edge_info.resourceString()
                children = listOf(
                    HCFormSingleChoiceBean().apply {
                        required = true
                        fieldName = "edgeType"
                        title = R.string.item_daq_manager_edge_type.resourceString()
                        items =
                            EdgeType.values().map { DialogBottomItem(it.text.resourceString(), it.type) }
                        // In edit mode a stored edgeType is mapped back to its enum by type
                        // string. An unmatched string still yields an item, with null text and
                        // type. With no stored value, or in create mode, the choice defaults to
                        // S202.
                        value = if (viewModel.editMode && !viewModel.daqBean?.edgeType.isNullOrEmpty()) {
                            viewModel.daqBean?.edgeType.let { s ->
                                EdgeType.values().firstOrNull { it.type == s }
                                    .let { DialogBottomItem(it?.text?.resourceString(), it?.type) }
                            }
                        } else {
                            EdgeType.S202.let { DialogBottomItem(it.text.resourceString(), it.type) }
                        }
                        // In edit mode the edge type, serial number and access type are locked, so
                        // an existing record keeps its identity fields.
                        editable = !viewModel.editMode
                    },
                    HCFormSerialNumberBean().apply {
                        required = true
                        // The pattern accepts 2 to 64 characters from the class of letters,
                        // digits, underscore, pipe and hyphen. It rejects values made only of
                        // digits or only of letters, and values starting with underscore, pipe or
                        // hyphen. For example "ab12" passes, while "1234" and "-ab1" fail.
                        inputFormat = HCFormSerialNumberBean.InputFormat(
                            "",
                            "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?![_|-])[0-9A-Za-z|_|-]{2,64}\$",
                            "只允许字母、数字、下划线（_）、连接符（-）的组合"
                        )
                        fieldName = "serialNumber"
                        title = R.string.item_daq_manager_serial_number.resourceString()
                        // In create mode text is left unset, so the field starts empty.
                        if (viewModel.editMode) {
                            text = viewModel.daqBean?.serialNumber
                        }
                        editable = !viewModel.editMode
                    },
                    HCFormSingleTextBean().apply {
                        title = R.string.item_daq_manager_sn.resourceString()
                        fieldName = "snCode"
                        required = true
                        maxLength = 50
                        if (viewModel.editMode) {
                            text = viewModel.daqBean?.snCode
                        }
                    },
                )
            },

            HCFormGroupBean().apply {
                title = R.string.activity_daq_new_edit_access_info.resourceString()
                fieldName = "AccessInfo"
                children = listOf(
                    HCFormSingleChoiceBean().apply {
                        required = true
                        fieldName = "accessType"
                        title = R.string.item_daq_manager_access_protocol.resourceString()
                        // Only MQTT_V5 is offered, yet an edit-mode value is looked up across all
                        // AccessType values. A stored type outside that list can therefore be
                        // shown as the current value.
                        items = listOf(AccessType.MQTT_V5.let {
                            DialogBottomItem(
                                it.text.resourceString(),
                                it.type
                            )
                        })
                        value = if (viewModel.editMode && !viewModel.daqBean?.accessType.isNullOrEmpty()) {
                            viewModel.daqBean?.accessType.let { s ->
                                AccessType.values().firstOrNull { it.type == s }
                                    .let { DialogBottomItem(it?.text?.resourceString(), it?.type) }
                            }
                        } else {
                            AccessType.MQTT_V5.let {
                                DialogBottomItem(
                                    it.text.resourceString(),
                                    it.type
                                )
                            }
                        }
                        editable = !viewModel.editMode
                    }
                )
            },

            HCFormGroupBean().apply {
                title = R.string.activity_daq_new_edit_basic_info.resourceString()
                fieldName = "BasicInfo"
                children = listOf(
                    HCFormSingleTextBean().apply {
                        title = R.string.activity_daq_new_edit_daq_name.resourceString()
                        fieldName = "name"
                        required = true
                        maxLength = 50
                        if (viewModel.editMode) {
                            text = viewModel.daqBean?.name
                        }
                    },
                    HCFormSingleChoiceBean().apply {
                        fieldName = "iotType"
                        title = R.string.daq_manager_iot_type.resourceString()
                        items = IotType.values().map { DialogBottomItem(it.text.resourceString(), it.type) }
                        // iotType is optional. It gets no default in create mode, and its value is
                        // assigned only when edit mode has a stored type.
                        if (viewModel.editMode && !viewModel.daqBean?.iotType.isNullOrEmpty()) {
                            viewModel.daqBean?.iotType.let { s ->
                                IotType.values().firstOrNull { it.type == s }
                                    .let { DialogBottomItem<Any>(it?.text?.resourceString(), it?.type) }
                            }.let {
                                value = it
                            }
                        }
                        hint = R.string.please_enter.resourceString()
                    },
                    HCFormSingleTextBean().apply {
                        title = R.string.activity_daq_new_edit_iot_card_code.resourceString()
                        fieldName = "iotCardNo"
                        maxLength = 50
                        if (viewModel.editMode) {
                            text = viewModel.daqBean?.iotCardNo
                        }
                    },
                    HCFormMultipleTextBean().apply {
                        maxLength = 300
                        title = R.string.remark.resourceString()
                        fieldName = "remarks"
                        if (viewModel.editMode) {
                            text = viewModel.daqBean?.remarks
                        }
                    },
                )
            },
        )

        // init must run after items is assigned and before any getViewByKey call, since the
        // lookups below depend on the views it creates.
        vb.lowCodeLayout.init()

        // Each cast is nullable, so a missing key gives null and the later ?. calls skip that
        // feature. A view of a different class would still throw ClassCastException.
        val edgeTypeView = vb.lowCodeLayout.getViewByKey("edgeType") as SelectView?
        val serialNumberView = vb.lowCodeLayout.getViewByKey("serialNumber") as HCFormSerialNumberView?
        val snView = vb.lowCodeLayout.getViewByKey("snCode") as SingleTextView?

        updateFieldVisibility(edgeTypeView, serialNumberView, snView)

        // The direct call just above sets visibility for the prefilled edge type, and this
        // callback repeats it on every later selection change.
        edgeTypeView?.callbacks?.add {
            updateFieldVisibility(edgeTypeView, serialNumberView, snView)
        }

        //序列号获取
        serialNumberView?.setFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The edge type is read at blur time, so the lookup follows the current selection
                // rather than the one present when the listener was set.
                when (EdgeType.values().firstOrNull {
                    it.type == edgeTypeView?.otherValue as String?
                }) {
                    // Only SIOT_HARD and AIO trigger the serial number lookup.
                    EdgeType.SIOT_HARD, EdgeType.AIO -> {
                        // An empty serial number sends no request, and the non-empty check
                        // precedes the !! on the next line.
                        if (serialNumberView.getText()?.isNotEmpty() == true) {
                            requestLiveData { getDaqInfoBySerialNumber(viewModel, serialNumberView.text!!) }
                                .observe(this@DAQNewEditActivity, DaqEditFillObserver(this@DAQNewEditActivity))
                        }
                    }

                    else -> {}
                }

            }
        }

        vb.btnSubmit.setOnClickListener {
            // The validator receives this shared flag and can clear it. It starts true so that a
            // form with nothing invalid proceeds.
            val valid = Ref.BooleanRef().apply { element = true }
            vb.lowCodeLayout.refreshItems(ChildLayoutValidator(valid))
            if (valid.element) {
                //没有异常，可提交
                val formData = HashMap<String, Any?>()
                // Each group adds its fields' params; a later group overwrites keys of the same
                // name.
                vb.lowCodeLayout.refreshItems(SubmitParamsCollector(formData))
                // The map is serialized to JSON and parsed back with Gson, so only keys that match
                // DAQBean properties reach the bean. Gson ignores any extra keys.
                val bean = getGson().fromJson(formData.toJsonString(), DAQBean::class.java)
                // The form has no id field, so edit mode copies the original id across. In create
                // mode id keeps whatever Gson leaves for an absent key.
                if (viewModel.editMode) bean.id = viewModel.daqBean?.id
                // This must be replaced before submitDaq runs, because submitDaq is given the view
                // model rather than the bean.
                viewModel.daqBean = bean
                showLoadingDialog()
                requestLiveData { submitDaq(viewModel) }
                    .observe(this@DAQNewEditActivity, DaqEditSubmitObserver(this@DAQNewEditActivity))
            }
        }

    }

    /**
     * Shows the serial number or SN field depending on the selected edge type.
     */
    fun updateFieldVisibility(
        edgeTypeView: SelectView?,
        serialNumberView: HCFormSerialNumberView?,
        snView: SingleTextView?
    ) {
        // otherValue holds the selected type string, or null when nothing is selected, and it is
        // compared against each EdgeType.type.
        val type = edgeTypeView?.otherValue as String?
        when (EdgeType.values().firstOrNull {
            it.type == type
        }) {
            // No selection, or a type string matching no enum entry, hides both identifier fields.
            null -> {
                serialNumberView?.visibility = View.GONE
                snView?.visibility = View.GONE
            }

            // Only S202 shows the SN field. Every other known type shows the serial number field
            // instead.
            EdgeType.S202 -> {
                serialNumberView?.visibility = View.GONE
                snView?.visibility = View.VISIBLE
            }

            else -> {
                serialNumberView?.visibility = View.VISIBLE
                snView?.visibility = View.GONE
            }
        }
    }

}
