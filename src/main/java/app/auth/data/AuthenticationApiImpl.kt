package app.auth.data

import app.remote.user.UserRemoteRepository

/**
 * 身份校验 - API实现
 */
class AuthenticationApiImpl: UserRemoteRepository()
