/*
 * Injectable repository that adds nothing to UserRemoteRepository, so it can be built by
 * injection.
 */
package app.ui.bindings.forgotpassword

import app.remote.user.UserRemoteRepository
import javax.inject.Inject

class DefaultAccountRepository @Inject constructor() : UserRemoteRepository()
