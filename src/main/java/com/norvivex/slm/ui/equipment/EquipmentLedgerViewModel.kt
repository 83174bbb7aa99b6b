/*
 * Keeps the form query parameter that EquipmentLedgerActivity sets from its intent; it stays null
 * until then.
 */
package com.norvivex.slm.ui.equipment

import app.form.cache.BaseFormRepository

import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.BaseFormViewModel

class EquipmentLedgerViewModel : BaseFormViewModel() {

    var queryParameter: FormQueryParameter? = null

    val repository = BaseFormRepository()
}
