/*
 * Pairs each access protocol's type string with the string resource that labels it.
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class AccessType(val type: String, @StringRes val text: Int) {
    MQTT_V5("MQTT_V5", R.string.daq_access_type_mqtt_v5),
    MQTT_V3("MQTT_V3", R.string.daq_access_type_mqtt_v3);

    companion object
}
