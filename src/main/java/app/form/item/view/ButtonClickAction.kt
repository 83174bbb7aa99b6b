/*
 * Routes a tap on a form row's action button. The button first goes to
 * FormAutoBuildButtonLayout.dispatchFlowButton along with the row's process instance id and row
 * id. If that dispatcher runs the click callback, the button's type picks the local action. An
 * edit button opens UpdateCommonFormActivity for the row. A delete button asks for confirmation,
 * runs DeleteCommonFormDialog, and on success removes the row from the list adapter.
 */
package app.form.item.view

import app.ext.getStringRes
import app.ext.showTipDialog as showConfirmDialog
import app.ext.showToast
import app.form.cache.ButtonType
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.bean.LowCodeListButton
import com.norvivex.slm.databinding.ItemFormViewBinding
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout
import com.norvivex.slm.ui.form.common.action.delete.DeleteCommonFormDialog
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

internal class ButtonClickAction(
    private val binding: ItemFormViewBinding,
    private val item: FormBean,
    private val viewHolder: FormViewHolder,
    private val holder: BindViewHolder<FormBean>
) : (LowCodeListButton) -> Unit {

    override fun invoke(button: LowCodeListButton) {

        // Edit and delete handling is passed as click, so it runs only when the dispatcher
        // invokes that callback.
        FormAutoBuildButtonLayout.dispatchFlowButton(
            binding.root.context,
            button.button,
            button.formQueryParameter,
            item.processInstanceId,
            item.id,
            click = {

                val type = ButtonType.values().filter {
                    // A null button type is matched as an empty string. If no ButtonType matches,
                    // type is null and neither branch below runs.
                    it.type == (button.type ?: "")
                }.getOrNull(0)

                if (type == ButtonType.EDIT)
                    with(binding.root.context) {
                        startActivity(
                            UpdateCommonFormActivity.createIntent(
                                this,
                                button.formQueryParameter,
                                item.id
                            )
                        )
                    }
                if (type == ButtonType.DELETE) {

                    with(binding.root.context) {

                        showConfirmDialog(
                            content = getStringRes(R.string.dialog_delete_tip_text),
                        ) {
                            // Created only after the user confirms. appId and formCode are null
                            // when the button has no formQueryParameter.
                            DeleteCommonFormDialog(
                                this,
                                button.formQueryParameter?.appId,
                                button.formQueryParameter?.formCode,
                                item.id
                            ).apply {

                                setSuccessCallback {

                                    // The adapter position is looked up when the delete succeeds,
                                    // not when the button was tapped.
                                    showToast(getStringRes(R.string.delete_the_success))
                                    (viewHolder.adapter as BindItemAdapter)
                                        .removeItemAt(viewHolder.getBindingPosition(holder))
                                }

                                showLoading()
                            }
                        }
                    }
                }
            }
        )
    }

}
