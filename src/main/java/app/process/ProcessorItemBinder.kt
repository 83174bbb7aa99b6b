/*
 * Fills one item_processor row from a LinkUser. The name goes to the text view, and the read
 * marker shows when readFlag is set and is GONE otherwise. The avatar loads from userAvatar, with
 * the default avatar drawable passed for both drawable arguments.
 */
package app.process

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ext.loadImage
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.LinkUser
import com.norvivex.slm.databinding.ItemProcessorBinding
import com.mitara.base.adapter.BindViewHolder

class ProcessorItemBinder : BindItemBinder<ViewBinding, LinkUser>() {
    override fun createBinding(itemView: View): ViewBinding = ItemProcessorBinding.bind(itemView)

    override fun bindItem(
        binding: ViewBinding,
        holder: BindViewHolder<LinkUser>,
        data: LinkUser
    ) {
        // The cast holds because createBinding above always returns an ItemProcessorBinding.
        val binder = (binding as ItemProcessorBinding)
        binder.tvName.text = data.userName
        binder.ivRead.visibility = if (data.readFlag) View.VISIBLE else View.GONE
        val avatarPath = data.userAvatar
        binder.ivProcessorIcon.loadImage(
            avatarPath,
            R.drawable.icon_me_default_avatar,
            R.drawable.icon_me_default_avatar
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_processor
    }
}
