/*
 * Shows an address field of a low-code detail page as a titled LCDetailsSingleTextView. bindView
 * builds the text either from the combined address plus its desc or from the separate parts. When
 * that text is not empty, the view also gets an address icon, a fixed text color and a tap handler
 * that opens MapDetailsActivity.
 */
package app.lowcode.detail.render

import android.content.Intent
import android.view.View
import app.detail.handlers.ClickDelegate
import app.ext.toDisplayText as orDash
import app.util.dp
import app.ui.kit.ext.setTextViewDrawable
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleTextView
import com.norvivex.slm.ui.map.details.MapDetailsActivity
import android.content.Context
import lowcode.detail.render.FieldWidget

class AddressDetailRenderer : FieldWidget<View, BaseLowCodeBean>() {
    override fun createFieldView(context: Context): View {
        return LCDetailsSingleTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val binding=(view as LCDetailsSingleTextView)
        val l=bean as LCAddressBean
        binding.title=l.title

        // Without a combined address, the text is built from its parts
        val text=if (l.addressBean?.address==null){
            // Parts are joined with no separator and each null part counts as empty, so province
            // "P", city null, district "D" and desc null give "PD"; a null addressBean gives empty
            // text.
            StringBuffer().apply {
                append(l.addressBean?.province?:"")
                append(l.addressBean?.city?:"")
                append(l.addressBean?.district?:"")
                append(l.addressBean?.street?:"")
                append(l.addressBean?.desc?:"")
            }.toString()
        }else{
            "${l.addressBean?.address}${l.addressBean?.desc?:""}"
        }
        // Empty text goes through orDash, and the view gets no icon, color or click handler.
        if (text.isEmpty()){
            binding.text=text.orDash()
        }else{
            binding.text=text
            val textView=binding.binding.textView
            textView.compoundDrawablePadding= dp(6)
            setTextViewDrawable(textView,R.drawable.icon_lc_address_details, -1,-1,-1)
            binding.setTextColorInt(R.color.fixed_bg_color1)
            // Tapping the address opens it on the map
            binding.binding.textView.setOnClickListener(ClickDelegate {
                // The intent carries desc under extra_city, plus the raw address and coordinates;
                // any of these may be null.
                val intent=Intent(binding.context, MapDetailsActivity::class.java)
                intent.putExtra("extra_city", l.addressBean?.desc)
                intent.putExtra("extra_address", l.addressBean?.address)
                intent.putExtra("extra_lat", l.addressBean?.lat)
                intent.putExtra("extra_lng", l.addressBean?.lng)
                binding.context.startActivity(intent)
            })
        }

    }

}
