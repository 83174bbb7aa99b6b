/*
 * Declares a subclass of UserRemoteRepository that adds no members.
 */
package app.verification

import app.remote.user.UserRemoteRepository

class VerificationFailure : UserRemoteRepository()
