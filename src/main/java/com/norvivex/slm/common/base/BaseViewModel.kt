/*
 * Open base ViewModel that the app's view models can extend.
 */
package com.norvivex.slm.common.base

import androidx.lifecycle.ViewModel

open class BaseViewModel:ViewModel()
