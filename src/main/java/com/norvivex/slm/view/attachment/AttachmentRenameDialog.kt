/*
 * A centred popup that lets the user edit a file name without its extension and hands back the
 * rebuilt name. On create it binds the layout and shows or hides the clear button as the text
 * changes. It then splits the given name at the first dot. Only when a non-empty name was given
 * does it wire confirm, which adds the extension back, calls onConfirm and dismisses.
 */
package com.norvivex.slm.view.attachment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogAttachmentRenameBinding
import com.mitara.base.popup.BaseCenterPopupView

/**
 * 附件重命名弹窗
 */
class AttachmentRenameDialog(context: Context, private val fileName: String?) : BaseCenterPopupView(context) {
    private lateinit var binding: DialogAttachmentRenameBinding
    var onConfirm: (String) -> Unit = {}
    override fun onCreate() {
        binding = DialogAttachmentRenameBinding.bind(bindingRootView)
        // This is registered before setText below, so the preset name already shows the clear
        // button.
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                binding.ivClear.visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // 清空
        ViewUtils.setDebouncedClick(binding.ivClear) {
            binding.edit.setText(null)
        }

        // 关闭弹窗
        ViewUtils.setDebouncedClick(binding.ivCancel) { dismiss() }
        ViewUtils.setDebouncedClick(binding.btnCancel) { dismiss() }

        // 设置文件名
        if (!fileName.isNullOrEmpty()) {
            // The name is split at the first dot. "a.b.pdf" gives name "a" and suffix "b.pdf", and
            // ".env" gives an empty name with suffix "env".
            val index = fileName.indexOf(".")
            val suffix = if (index != -1) fileName.substring(index + 1) else null
            val name = if (index != -1) fileName.substring(0, index) else fileName
            binding.edit.setText(name)

            // 确认并关闭弹窗
            ViewUtils.setDebouncedClick(binding.btnConfirm) {
                // With no dot in the original name, the edited text is returned as it is.
                onConfirm(if (suffix != null) "${binding.edit.text}.${suffix}" else "${binding.edit.text}")
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_attachment_rename
}
