package com.norvivex.slm.ui.equipment.list

import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.search.FormSearchDialog

// The ledger list sets up its advanced search through setter calls; each stores into the dialog's
// property of the same name.

fun FormSearchDialog.setFormQueryParameter(parameter: FormQueryParameter?) {
    formQueryParameter = parameter
}

fun FormSearchDialog.setOnResultCallback(callback: (List<Map<String, Any?>>) -> Unit) {
    onResultCallback = callback
}
