/*
 * Binds one LorvoDexBean into a list row: metadata rendered through a LowCodeDetailRenderer,
 * title, formatted creation time, a read-state label, and edit and delete actions shown according
 * to the item's flags. Row taps go to the supplied clickListener with the holder's position, edit
 * opens LorvoDexUpdateActivity for the item's id, and delete opens a dialog whose outcome goes to
 * DeleteResultHandler with this binder and holder.
 */
package app.lorvodex.adapter

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import lowcode.detail.render.LowCodeDetailRenderer
import app.model.enums.DateTimePattern
import app.ext.formatDateTime
import app.ext.getColorRes
import app.ext.getStringRes
import app.ktx.core.view.setDebounceClickListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.databinding.ItemViewLorvoDexBinding
import com.norvivex.slm.ui.lorvoDex.dialog.DeleteLorvoDexDialog
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateActivity
import com.mitara.base.adapter.BindViewHolder

class LorvoDexItemBinder(
    val clickListener: (LorvoDexBean, Int) -> Unit
) : BindItemBinder<ItemViewLorvoDexBinding, LorvoDexBean>() {

    /**
     * One renderer instance serves every bind, so renderItems and then renderRoot run again for
     * each row.
     */
    private val metadataRenderer = LowCodeDetailRenderer()

    override fun getLayoutRes(): Int = R.layout.item_view_daily_paper

    override fun createBinding(itemView: View): ItemViewLorvoDexBinding = ItemViewLorvoDexBinding.bind(itemView)

    override fun bindItem(
        binding: ItemViewLorvoDexBinding, holder: BindViewHolder<LorvoDexBean>,
        item: LorvoDexBean
    ): Unit = with(binding) {
        // The divider above the metadata is hidden when metadata is null or empty.
        layoutTopLien.visibility = if (item.metadata.isNullOrEmpty()) View.GONE else View.VISIBLE

        metadataRenderer.renderItems(detailViewLayout.context, item.metadata, false)
        metadataRenderer.renderRoot(detailViewLayout)

        // Icons take their label's current text color so each icon matches its text.
        ivDelete.setColorFilter(tvDelete.currentTextColor)
        ivEdit.setColorFilter(tvEdit.currentTextColor)

        tvTitle.text = item.name.orEmpty()

        tvTime.text = item.createTime.formatDateTime(DateTimePattern.YMDHM).orEmpty()

        // A null read flag counts as unread, for both the text and the color.
        labelState.text = getStringRes(if (item.read == true) R.string.state_read else R.string.state_unread)
        labelState.setTextColor(
            labelState.context.getColorRes(if (item.read == true) R.color.fixed_text_color4 else R.color.fixed_text_color5)
        )

        llDelete.visibility = if (item.delete == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        llDelete.setDebounceClickListener {
            // The holder is passed rather than a fixed position, so the handler can look up the
            // row when the dialog finishes.
            DeleteLorvoDexDialog(
                it.context,
                item.id,
                DeleteResultHandler(this@LorvoDexItemBinder, holder)
            ).showLoading()
        }

        llEdit.visibility = if (item.update == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        llEdit.setDebounceClickListener {
            it.context.startActivity(
                LorvoDexUpdateActivity.newIntent(
                    it.context,
                    item.id
                )
            )
        }

        // The bottom divider shows if either action is allowed, for example update true with
        // delete null still shows it.
        layoutBottomLien.visibility = if (item.update == true || item.delete == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        linearLayout.setDebounceClickListener {
            // The position is looked up when the row is clicked, not when it is bound.
            clickListener.invoke(item, getBindingPosition(holder))
        }
    }

}
