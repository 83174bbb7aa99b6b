/*
 * Shows a place picker row above a detail-address text field and keeps both in sync with one
 * AddressBean. Assigning addressBean pushes its address and desc into the two child views and
 * refreshes the right-hand icon, while the editable, title, required and hint setters forward to
 * one or both children. Tapping the row opens the address picker with a handler bound to this
 * view. The right icon either clears the bean or starts a location request whose result comes back
 * through LocationReceiver, and leaving the detail field writes its text back by reassigning the
 * bean.
 */
package com.norvivex.slm.view.address

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.address.AddressSelectHandler
import app.ext.getString
import app.ext.selectAddress
import app.flow.ext.IgnoreErrorFunction2
import app.flow.ext.StartLocationRequest
import app.flow.ext.ensureGpsEnabled
import app.flow.ext.locationPermissions
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.view.singleText.SingleTextView

class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val addressSelect = SelectView(context)
    val detailText = SingleTextView(context, defStyleAttr = R.style.UiThemeSingleTextView)

    /**
     * Changing it also refreshes the icon, because a non-editable view shows the _n locate icon or
     * no image instead of the clear button.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            addressSelect.setEditable(value)
            detailText.setEditable(value)
            updateIcon()
        }

    var title: String? = null
        set(value) {
            field = value
            addressSelect.setTitle(value)
        }

    var required = false
        set(value) {
            field = value
            addressSelect.setRequired(value)
            detailText.setRequired(value)
        }

    var hint: String? = null
        set(value) {
            field = value
            addressSelect.setHint(value)
            detailText.setHint(value)
        }

    /**
     * The setter is private, so callers replace the listener through setOnChangeListener.
     */
    var changeListener: () -> Unit = {}
        private set

    fun setOnChangeListener(changeListener: () -> Unit) {
        this.changeListener = changeListener
    }

    var addressBean: AddressBean? = null
        set(value) {
            field = value
            addressSelect.text = StringBuffer().append(value?.address ?: "").toString()
            detailText.text = value?.desc ?: ""
            // 更新按钮
            updateIcon()
        }

    /**
     * The locate icon shows while the bean lacks coordinates or address text. Only a bean with
     * both shows the clear icon, and a non-editable view then shows nothing, since resource id 0
     * leaves the ImageView empty.
     */
    fun updateIcon() {
        if (addressBean?.toLatLng() == null || addressBean?.address.isNullOrEmpty()) {
            addressSelect.rightIcon.setImageResource(
                if (editable) R.drawable.icon_lc_address_form_y
                else R.drawable.icon_lc_address_form_n
            )
        } else addressSelect.rightIcon.setImageResource(if (editable) R.drawable.icon_component_clear else 0)
    }

    init {
        orientation = VERTICAL
        // 地点行
        addressSelect.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addressSelect.setHint(getString(R.string.please_choose))
        // Runs before any bean is set, so the locate icon is shown from the start.
        updateIcon()
        addressSelect.setOnClickBlock {
            val detail = StringBuffer().append(addressBean?.desc ?: "").toString()
            selectAddress(context, addressBean, AddressSelectHandler(this))
        }
        addressSelect.rightIcon.setOnClickListener {
            if (editable) {
                // This branch checks only for coordinates, so a bean with coordinates is cleared
                // even if its address text is empty. When the view is not editable, the tap does
                // nothing.
                if (addressBean?.toLatLng() != null) {
                    // 清空选择
                    addressBean = null
                } else {
                    // 自动获取地点
                    val block = LocationReceiver(this@AddressView)
                    val permissions = locationPermissions
                    val denied = IgnoreErrorFunction2
                    // The GPS check runs first, and the location request is passed as its next
                    // step, with the same denied handler for both.
                    ensureGpsEnabled(
                        this@AddressView.context,
                        denied,
                        StartLocationRequest(this@AddressView, null, denied, block)
                    )
                }
            }
        }

        // 详细地址文本输入框
        detailText.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        detailText.setTitle(getString(R.string.detailed_address))
        detailText.setHint(getString(R.string.please_enter))
        detailText.setFocusChangeListener { _, hasFocus ->
            if (!hasFocus && detailText.text != addressBean?.desc) {
                // Text typed before a place is chosen goes into a new bean, so it is kept.
                // Reassigning the bean runs the setter, because changing desc in place does
                // not, so both texts and the icon refresh.
                addressBean = (addressBean ?: AddressBean()).apply { desc = detailText.text }
            }
        }

        // 添加到容器
        addView(addressSelect)
        // The order of addView sets the vertical order, with the picker row on top and the detail
        // field below.
        addView(detailText)
    }
}
