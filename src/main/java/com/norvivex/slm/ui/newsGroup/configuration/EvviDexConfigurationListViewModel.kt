/*
 * Holds the repository and the search keyword, which stays null until a search sets it.
 */
package com.norvivex.slm.ui.newsGroup.configuration

import app.evvidex.ui.EvviDexConfigurationListRepository
import com.norvivex.slm.common.base.BaseViewModel

class EvviDexConfigurationListViewModel : BaseViewModel() {

    val repository = EvviDexConfigurationListRepository()

    var keyword: String? = null
}
