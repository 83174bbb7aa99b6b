/*
 * Maps carrier type strings to label resources. Each string equals its constant's name, for
 * example "TELECOM".
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class IotType(val type: String, @StringRes val text: Int) {
    MOBILE("MOBILE", R.string.iot_type_mobile),
    UNICOM("UNICOM", R.string.iot_type_unicom),
    TELECOM("TELECOM", R.string.iot_type_telecom),
    ELSE("ELSE", R.string.iot_type_else);

    companion object
}
