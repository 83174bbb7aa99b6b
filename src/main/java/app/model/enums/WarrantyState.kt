/*
 * Lists warranty states, each holding a string code and a label resource.
 */
package app.model.enums

import androidx.annotation.StringRes

import com.norvivex.slm.R

enum class WarrantyState(val status: String, @StringRes val text: Int) {
    IN("warranty_in", R.string.device_warranty_state_in),
    OUT("warranty_out", R.string.device_warranty_state_out),
    UNKNOW("warranty_unknow", R.string.device_warranty_state_unknow);

    /**
     * This empty companion lets extension functions be declared on WarrantyState.Companion.
     */
    companion object
}
