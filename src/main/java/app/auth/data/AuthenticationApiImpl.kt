package app.auth.data

import app.remote.user.UserRemoteRepository
import javax.inject.Inject

/**
 * 身份校验 - API实现
 */
class AuthenticationApiImpl @Inject constructor() : UserRemoteRepository()
