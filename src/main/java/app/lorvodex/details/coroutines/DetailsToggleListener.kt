package app.lorvodex.details.coroutines

import android.view.View
import com.norvivex.slm.databinding.ItemViewLorvoDexDetailsBinding

class DetailsToggleListener(private val binding: ItemViewLorvoDexDetailsBinding) :
    View.OnClickListener {
    /**
     * GONE frees the space too, so an unchecked item collapses to its header.
     */
    override fun onClick(v: View) {
        // The title is a plain TextView, so its tap toggles the row's check box first.
        binding.checkBox.toggle()
        binding.detailViewLayout.visibility = if (binding.checkBox.isChecked) View.VISIBLE else View.GONE
    }
}
