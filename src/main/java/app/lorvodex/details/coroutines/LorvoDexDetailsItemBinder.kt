/*
 * Binds one detail record into a list row. It builds a styled title from the name and creation
 * time, renders the record's low-code metadata into detailViewLayout, and shows the recipients
 * with the read users checked. It also wires the delete and edit buttons. A successful delete
 * removes the row from the owning adapter and posts an event to the management list fragment.
 * createBinding runs once per created view, while bindItem runs on every bind and overwrites all
 * per-item state.
 */
package app.lorvodex.details.coroutines

import android.text.SpannableStringBuilder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.adapter.BindItemBinder
import app.base.ui.text.span.colorText
import app.base.ui.text.span.fontFamily
import app.base.ui.text.span.size
import app.ktx.core.view.debounceClick
import app.ext.enableLayoutTransition
import app.common.core.ext.postEvent
import app.lowcode.form.core.FieldType
import lowcode.detail.render.LowCodeDetailRenderer
import app.ext.getColorRes
import app.ext.getStringRes
import app.ext.showToast
import com.blankj.utilcode.util.TimeUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexDetailsInfo
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.databinding.ItemViewLorvoDexDetailsBinding
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment
import com.norvivex.slm.ui.lorvoDex.dialog.DeleteLorvoDexDialog
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateActivity
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder
import java.util.Date

class LorvoDexDetailsItemBinder : BindItemBinder<ViewBinding, LorvoDexDetailsInfo>() {
	/**
	 * A single renderer is shared by every row this binder binds, so each bindItem call renders
	 * again into the current row's detailViewLayout.
	 */
	private val metadataRenderer = LowCodeDetailRenderer()

	override fun getLayoutRes(): Int = R.layout.item_view_daily_paper_details

	override fun createBinding(itemView: View): ViewBinding = ItemViewLorvoDexDetailsBinding.bind(itemView)
		.apply {
			// The listener is set in createBinding rather than bindItem, so a recycled row keeps
			// exactly one listener.
			cbTitle.setOnClickListener(DetailsToggleListener(this))
		}

	override fun bindItem(binding: ViewBinding, holder: BindViewHolder<LorvoDexDetailsInfo>, item: LorvoDexDetailsInfo) {
		val detailBinding = binding as ItemViewLorvoDexDetailsBinding
		val detailItem = item
		detailBinding.linearLayout.enableLayoutTransition()
		detailBinding.ll.enableLayoutTransition()
		detailBinding.detailViewLayout.enableLayoutTransition()
		// Parent-hierarchy animation is turned off on all three containers, so a layout change
		// animates only the container it happens in, not its ancestors.
		detailBinding.linearLayout.layoutTransition.apply {
			setAnimateParentHierarchy(false)
		}
		detailBinding.ll.layoutTransition.apply {
			setAnimateParentHierarchy(false)
		}
		detailBinding.detailViewLayout.layoutTransition.apply {
			setAnimateParentHierarchy(false)
		}
		//日志标题
		val titleText = SpannableStringBuilder()
			.append(
				detailItem.name.orEmpty()
					.colorText(detailBinding.root.context.getColorRes(R.color.text_color1))
					.size(15)
					.fontFamily()
			)
			.append("  ")
		//日志创建时间
		val createTime = detailItem.createTime
		// Both null and 0 count as having no time, so the title ends with the name and two spaces.
		val createTimeText = if (createTime != null && createTime != 0L) {
			TimeUtils.date2String(Date(createTime), "MM-dd HH:mm")
		} else {
			""
		}
		detailBinding.cbTitle.text = titleText.append(
			createTimeText
				.colorText(detailBinding.root.context.getColorRes(R.color.text_color3))
				.size(13)
		)
		//元数据
		(detailItem.metadata ?: emptyList<BaseLowCodeBean>()).toMutableList().also { metadataList ->
			if (detailItem.updateTime != null) {
				// The update time is appended as an extra Datetime field, so it renders after the
				// record's own metadata; toMutableList makes a new list, so item.metadata is not
				// modified.
				val updateTime =
					LCDateTimeBean().apply {
						title = getStringRes(R.string.update_time)
						// The localized title doubles as id and fieldName for this added field.
						id = title.orEmpty()
						fieldName = title.orEmpty()
						code = FieldType.Datetime.name
						this.value = detailItem.updateTime
					}
				metadataList.add(updateTime)
			}
			metadataRenderer.renderItems(detailBinding.detailViewLayout.context, metadataList, false)
			metadataRenderer.renderRoot(detailBinding.detailViewLayout)
		}
		//成员view
		detailBinding.viewMember.apply {
			title = getStringRes(R.string.recipient)
			editable = false
			showAdd = false
			showDelete = false
			val originIds = detailItem.readUsers
			memberBinder.apply {
				selectable = true
				stateIconRes = R.drawable.icon_checkbox_pre
				// Users in readUsers are shown as selected with the checked icon, in a list that
				// cannot be edited.
				selectedIds = originIds
			}
			adapter.notifyDataSetChanged()
			setItems(detailItem.recipientMemberList)
		}
		//删除
		detailBinding.btnDelete.apply {
			visibility = if (detailItem.delete == true) View.VISIBLE else View.GONE
			debounceClick {
				// The callback's second argument is ignored; the row is removed only when success
				// is true and the binder's adapter is a BindItemAdapter.
				DeleteLorvoDexDialog(it.context, detailItem.id) { success, _ ->
					if (success && this@LorvoDexDetailsItemBinder.adapter is BindItemAdapter) {
						//通知列表刷新
						showToast(getStringRes(R.string.delete_the_success))
						(this@LorvoDexDetailsItemBinder.adapter as BindItemAdapter).removeItemAt(getBindingPosition(holder))
						LorvoDexManagementListFragment::class.java.postEvent(1)
					}
				}.show()
			}
		}
		//编辑
		detailBinding.btnEdit.apply {
			visibility = if (detailItem.update == true) View.VISIBLE else View.GONE
		}
		detailBinding.btnEdit.debounceClick {
			it.context.startActivity(
				LorvoDexUpdateActivity.newIntent(
					it.context,
					detailItem.id
				)
			)
		}
		//是否显示删除编辑区域
		detailBinding.llBtn.apply {
			// The bar is visible when at least one of its buttons is, so a row with neither
			// permission shows no empty bar.
			visibility = if (detailItem.update == true || detailItem.delete == true) View.VISIBLE else View.GONE
		}
	}
}
