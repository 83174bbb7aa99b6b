package app.ext

import android.content.Context
import com.norvivex.slm.bean.AddressBean

/** Opens the map to pick an address, starting at [bean]; [onSelected] gets the pick (openMapSelection). */
fun selectAddress(context: Context, bean: AddressBean?, onSelected: (AddressBean) -> Unit) =
    context.openMapSelection(bean, onSelected)
