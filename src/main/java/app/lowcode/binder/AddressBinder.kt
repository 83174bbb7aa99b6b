/*
 * Binds a low-code address item to an AddressView and turns the address the view holds into
 * flattened submit parameters and validation results. onBind copies the item's title, hint,
 * required and editable flags and its address into the view, and may start a current-location
 * request. applyDataValue later replaces the view's address from a stored data value. Both prepare
 * and handle read the address back through buildSubmitParams, so at submit time the selected
 * address comes from the view, not from the LCAddressBean.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.res.ids.CollectionUtils.findFragmentActivity
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getStringRes
import app.flow.ext.withLocationPermissionActivity
import app.form.action.AddressRuleActuator
import app.form.binding.FormItemDelegate
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.view.address.AddressView

class AddressBinder : FormItemDelegate<View, BaseLowCodeBean>(AddressRuleActuator()) {

    /**
     * onBind, applyDataValue, prepare and handle all cast their arguments, so they throw
     * ClassCastException when given anything other than an AddressView and an LCAddressBean.
     */
    override fun onBind(itemView: View, item: BaseLowCodeBean) {
        val view = itemView as AddressView
        val bean = item as LCAddressBean
        view.setOnChangeListener(AddressItemAction(this, bean))
        view.title = bean.title
        view.hint = bean.hint
        view.required = bean.required
        view.editable = bean.editable
        view.addressBean = bean.addressBean

        // A location lookup is requested only when the item asks for the current position and
        // either has no address or its address gives no LatLng. If no FragmentActivity is found
        // from the view's context, the safe call skips the request.
        if (bean.addressBean?.toLatLng() == null && bean.currentPosition) {
            view.context.findFragmentActivity()?.withLocationPermissionActivity(block = AddressLocationReceiver(view))
        }
    }

    override fun onCreateView(context: Context) = AddressView(context)

    override fun applyDataValue(itemView: View, item: BaseLowCodeBean, dataValue: MetadataDataValue?) {
        val view = itemView as AddressView
        val bean = item as LCAddressBean
        // A null data value clears the view's address; otherwise the eight address fields are
        // copied from the data value as they stand, nulls included.
        view.addressBean = if (dataValue == null) {
            null
        } else {
            val addressBean = AddressBean(
                dataValue.valueAddressAddress,
                dataValue.valueAddressLat,
                dataValue.valueAddressLng,
                dataValue.valueAddressProvince,
                dataValue.valueAddressCity,
                dataValue.valueAddressDistrict,
                dataValue.valueAddressStreet,
                dataValue.valueAddressDesc
            )
            addressBean
        }
    }

    /**
     * A new map is built on every call and replaces bean.submitParams, so an address cleared in
     * the view leaves an empty map rather than earlier values.
     */
    override fun prepare(itemView: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val view = itemView as AddressView
        val bean = item as LCAddressBean
        val submitParams: MutableMap<String, Any?> = hashMapOf()
        submitParams += buildSubmitParams(view, bean)
        bean.submitParams = submitParams
        return item
    }

    /**
     * Returns true when the item fails validation and the error has been shown. A visible item
     * with actionTips set fails before the required check is reached, and a hidden item never
     * fails. The toast appears only when showAlert is true, but the inline errors are set in both
     * cases.
     */
    override fun handle(itemView: View, item: BaseLowCodeBean, showAlert: Boolean): Boolean {
        val view = itemView as AddressView
        val bean = item as LCAddressBean
        if (view.visibility == View.VISIBLE && bean.actionTips) {
            if (showAlert) {
                val tipsContent = bean.tipsContent
                if (AppConfig.isToastEnabled() && !tipsContent.isNullOrEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, tipsContent)
                }
            }
            view.addressSelect.showError(bean.tipsContent)
            view.detailText.showError(bean.tipsContent)
            return true
        }

        if (view.visibility == View.VISIBLE && view.required) {
            // The required check passes as soon as any single key is present, so an address
            // holding only a city, for example, counts as filled.
            if (buildSubmitParams(view, bean).isEmpty()) {
                val content = getStringRes(R.string.please_choose) + bean.title
                if (showAlert && AppConfig.isToastEnabled() && content.isNotEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, content)
                }
                view.addressSelect.showError(content)
                view.detailText.showError(content)
                return true
            }
        }
        return false
    }

    /**
     * Returns an empty map when the view holds no address. Example with fieldName "addr", lng
     * 120.1, lat 30.2, city "X" and every other field null: the result is addr=[120.1, 30.2],
     * addr_city=X, addr_lng=120.1, addr_lat=30.2. The combined entry lists longitude before
     * latitude and is written only when both are non-null.
     */
    fun buildSubmitParams(view: AddressView, bean: LCAddressBean): MutableMap<String, Any?> {
        val submitParams: HashMap<String, Any?> = hashMapOf()
        val addressBean = view.addressBean ?: return submitParams

        if (addressBean.lng != null && addressBean.lat != null) {
            submitParams.putIfPresent(bean.fieldName, listOf(addressBean.lng, addressBean.lat))
        }
        submitParams.putIfPresent("${bean.fieldName}_province", addressBean.province)
        submitParams.putIfPresent("${bean.fieldName}_city", addressBean.city)
        submitParams.putIfPresent("${bean.fieldName}_district", addressBean.district)
        submitParams.putIfPresent("${bean.fieldName}_street", addressBean.street)
        submitParams.putIfPresent("${bean.fieldName}_address", addressBean.address)
        submitParams.putIfPresent("${bean.fieldName}_desc", addressBean.desc)
        submitParams.putIfPresent("${bean.fieldName}_lng", addressBean.lng)
        submitParams.putIfPresent("${bean.fieldName}_lat", addressBean.lat)
        return submitParams
    }

    /** Puts the value unless it is null or an empty string. */
    fun HashMap<String, Any?>.putIfPresent(key: String, value: Any?) {
        if (value == null) return
        // Whitespace-only strings and non-string values such as lists pass through, since only
        // null and the empty string are filtered out.
        if (value is String && value.isEmpty()) return
        put(key, value)
    }

}
