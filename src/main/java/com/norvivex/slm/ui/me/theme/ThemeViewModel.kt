/*
 * Holds no state of its own; ThemeActivity obtains it through viewModels().
 */
package com.norvivex.slm.ui.me.theme

import com.norvivex.slm.common.base.BaseViewModel

class ThemeViewModel : BaseViewModel()
