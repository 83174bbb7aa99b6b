/*
 * Maps device sale state strings stock, lease and sold to label resources.
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

/**
 * 出售状态
 */
enum class SaleState(val status: String, @StringRes val text: Int) {
    /**
     * 在库
     */
    STOCK("stock", R.string.device_sale_state_stock),

    /**
     * 租赁
     */
    LEASE("lease", R.string.device_sale_state_lease),

    /**
     * 已出售
     */
    SOLD("sold", R.string.device_sale_state_sold);

    /**
     * Match on status, not name, because the strings are lowercase forms of the constant names.
     */
    companion object
}
