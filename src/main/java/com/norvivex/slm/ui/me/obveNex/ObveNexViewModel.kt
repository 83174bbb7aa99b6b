/*
 * Gives the screen a view model owning one ObveNexRepository instance.
 */
package com.norvivex.slm.ui.me.obveNex

import com.norvivex.slm.common.base.BaseViewModel

class ObveNexViewModel : BaseViewModel() {

    val repository = ObveNexRepository()

}
