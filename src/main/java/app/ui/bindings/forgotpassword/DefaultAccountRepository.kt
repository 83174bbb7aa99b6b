package app.ui.bindings.forgotpassword

import app.remote.user.UserRemoteRepository

/**
 * Inherits all behaviour from UserRemoteRepository without overriding anything.
 */
class DefaultAccountRepository : UserRemoteRepository()
