/*
 * Shows a bottom popup for picking organization members, with one tab holding a selectable tree
 * and another holding the current picks. onCreate wires the views, starts member loading through
 * the view model and routes results and selection changes through listener objects. Both adapters
 * share selection state through treeAdapter: removing a pick from the second tab deselects it in
 * the tree. Confirm closes the popup and passes the tree's selected members to select.
 */
package com.norvivex.slm.dialog.organization.member

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ext.setupDefaultLayouts
import app.ext.toLiveData
import app.organization.GetMembersCoroutine
import app.organization.OrganizationViewModel
import app.organization.member.select.MemberDetachListener
import ui.member.MemberItemBinder
import app.organization.member.select.MemberListObserver
import app.organization.member.select.MemberSelectListener
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseBottomPopupView
import kotlin.jvm.internal.Ref

class MemberSelectDialog(
   context: Context,
   val title: String,
   val singleSelect: Boolean,
   val maxSelectCount: Int,
   val selectedMembers: List<Member>,
   val select: (List<Member>) -> Unit
) : BaseBottomPopupView(context) {

   companion object {
      const val DEFAULT_TAB = 0
   }

   lateinit var vb: DialogOrganizationSelectBinding

   /**
    * Created on first access, which happens when onCreate starts loading; creating it also
    * registers the attach-state listener on this popup.
    */
   val vm: OrganizationViewModel by lazy {
      OrganizationViewModel().apply { view = this@MemberSelectDialog }
      .also { vm ->
         // the listener is handed a reference that points back to itself
         val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
         // The listener cannot receive itself as a constructor argument, so it gets an empty
         // holder that is filled right after it is built.
         val listener = MemberDetachListener(vm, listenerRef)
         listenerRef.element = listener
         addOnAttachStateChangeListener(listener)
      }
   }

   @JvmField val treeAdapter = MemberTreeAdapter(singleSelect, maxSelectCount)

   /**
    * Each binder click flips the member's flag in the tree, then removes that row and redraws the
    * list once.
    */
   @JvmField val selectedAdapter = BindItemAdapter().apply {
      register(Member::class.java, MemberItemBinder { member: Member, index: Int ->
         treeAdapter.setMemberSelected(member, !member.isSelected)
         removeItemWithoutNotify(index)
         notifyDataSetChanged()
      })
   }

   override fun getImplLayoutId(): Int {
      return R.layout.dialog_organization_select
   }

   override fun onCreate() {
      vb = DialogOrganizationSelectBinding.bind(bindingRootView)
      vb.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
         // The sheet starts 50dp below the status bar.
         topMargin = ViewUtils.statusBarHeight(context) + ViewUtils.dpToPx(50)
      }
      vb.titleText.text = title
      // Must be set before the adapter is attached to the RecyclerView.
      treeAdapter.setHasStableIds(true)
      vb.rvPersonnelCanSelect.adapter = treeAdapter
      vb.rvPersonnelSelected.adapter = selectedAdapter
      vb.cancelText.setOnClickListener { dismiss() }
      vb.confirmText.setOnClickListener {
         // The selected list is read only when the action runs, after dismiss, so it reflects the
         // final tree state.
         val pendingAction = Runnable {
            select(treeAdapter.getSelectedMembers())
         }
         dismiss()
         pendingAction.run()
      }
      vb.pageCanSelectText.setOnClickListener {
         selectTab(0)
      }
      vb.pageHasSelectedText.setOnClickListener {
         selectTab(1)
      }
      selectTab(DEFAULT_TAB)

      vb.multiTypeLayout.setupDefaultLayouts(context)
      // switch the multi-type layout to state 1
      vb.multiTypeLayout.showOnly(1)
      vb.multiTypeLayout.visibility = View.VISIBLE
      vb.rvPersonnelCanSelect.visibility = View.GONE

      // The observation is tied to this popup as lifecycle owner; "" and selectedMembers are
      // passed unchanged to the loading coroutine.
      GetMembersCoroutine(vm, "", selectedMembers).toLiveData().observe(this, MemberListObserver(this))
      treeAdapter.onMemberSelected = MemberSelectListener(this)
   }

   /**
    * Tab 0 shows the selectable tree and tab 1 the picked list; any other value hides both.
    */
   fun selectTab(tab: Int) {
      vb.pageCanSelectText.isSelected = (tab == 0)
      vb.pageHasSelectedText.isSelected = (tab == 1)
      vb.rvPersonnelCanSelect.visibility = if (tab == 0) View.VISIBLE else View.GONE
      vb.rvPersonnelSelected.visibility = if (tab == 1) View.VISIBLE else View.GONE
   }


}
