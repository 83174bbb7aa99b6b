/*
 * Holds the company list repository; the view model keeps no other state.
 */
package com.norvivex.slm.ui.me.corporateInfo

import app.ui.me.corporate.CorporateInfoListRepository
import com.norvivex.slm.common.base.BaseViewModel

class CorporateInfoListViewModel : BaseViewModel() {
    val repository = CorporateInfoListRepository()
}
