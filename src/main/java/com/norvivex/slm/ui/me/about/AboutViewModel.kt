/*
 * Holds one CheckAppUpdateRepository for the about screen's update checks.
 */
package com.norvivex.slm.ui.me.about

import app.repository.CheckAppUpdateRepository
import com.norvivex.slm.common.base.BaseViewModel

class AboutViewModel : BaseViewModel() {

    val repository = CheckAppUpdateRepository()

}
