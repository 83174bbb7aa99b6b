/*
 * Submits form data through formRepository. A null or empty formKey adds a new record, and any
 * other formKey edits the existing one. Both calls pass appId and formCode from queryParameter,
 * which may be null.
 */
package app.form.autofill

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentViewModel

/**
 * 表单提交：表单标识为空时新增，否则编辑
 */
suspend fun FillOutAutoContentViewModel.update(submit: Map<String, Any?>): HttpResult<Any?> =
    with(formRepository) {
        if (formKey.isNullOrEmpty()) {
            this.addForm(
                queryParameter?.appId,
                queryParameter?.formCode,
                submit
            )
        } else {
            this.editForm(
                formKey,
                queryParameter?.appId,
                queryParameter?.formCode,
                submit
            )
        }
    }
