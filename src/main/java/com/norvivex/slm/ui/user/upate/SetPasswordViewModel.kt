/*
 * Hilt-injected view model holding SetPasswordRepository, which the activity passes into
 * SetPasswordCoroutine.
 */
package com.norvivex.slm.ui.user.upate

import app.password.reset.repo.SetPasswordRepository
import com.norvivex.slm.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetPasswordViewModel @Inject constructor(val repository: SetPasswordRepository) : BaseViewModel()
