/*
 * Maps edge device type strings to label resources. Each type string equals its constant's name,
 * so SIOT_HARD, for example, carries "SIOT_HARD".
 */
package app.model.enums

import androidx.annotation.StringRes
import com.norvivex.slm.R

enum class EdgeType(val type: String, @StringRes val text: Int) {
    S202("S202", R.string.daq_edge_type_s202),
    CMS("CMS", R.string.daq_edge_type_cms),
    SIOT_HARD("SIOT_HARD", R.string.daq_edge_type_siot_hard),
    AIO("AIO", R.string.daq_edge_type_aio),
    SIOT_SOFT("SIOT_SOFT", R.string.daq_edge_type_siot_soft);

    companion object
}
