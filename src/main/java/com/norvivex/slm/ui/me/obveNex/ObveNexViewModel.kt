package com.norvivex.slm.ui.me.obveNex

import OooO.OooOoO.OooO00o.o00000o0.OooOO0O.wechatbind.ObveNexRepository
import com.norvivex.slm.common.base.BaseViewModel

class ObveNexViewModel : BaseViewModel() {

    /**
     * Held by the ViewModel, so it survives configuration changes.
     */
    val repository = ObveNexRepository()

}
