/*
 * Declares an empty view model for the guide screen that adds nothing to BaseViewModel.
 */
package com.norvivex.slm.ui.launch.guide

import com.norvivex.slm.common.base.BaseViewModel

class GuideViewModel : BaseViewModel()
