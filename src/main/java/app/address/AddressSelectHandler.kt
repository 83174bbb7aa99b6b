package app.address

import android.view.View
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.address.AddressView

class AddressSelectHandler(private val addressView: AddressView) : (AddressBean) -> Unit {
    override fun invoke(bean: AddressBean) {
        addressView.apply {
            // The bean is assigned before changeListener() and refresh() run, so both see the new
            // value.
            addressBean = bean
            changeListener()
            addressSelect.refresh()
            detailText.apply {
                hintView.text = ""
                // INVISIBLE keeps the hint's layout space.
                hintView.visibility = View.INVISIBLE
                // The clear button shows only when there is text to clear.
                if (editText.text.isNullOrEmpty()) {
                    editText.hideClear()
                } else {
                    editText.showClear()
                }
            }
        }
    }
}
