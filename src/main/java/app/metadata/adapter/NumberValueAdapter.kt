/*
 * Copies a metadata value's valueNumber onto a number bean's text field; any bean that is not an
 * LCNumberBean fails the cast.
 */
package app.metadata.adapter

import app.metadata.MetadataAdapter
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean

class NumberValueAdapter : MetadataAdapter() {
    override suspend fun applyValue(bean: BaseLowCodeBean, value: MetadataDataValue) {
        val bean2= bean as LCNumberBean
        bean2.text = value.valueNumber
    }
}
