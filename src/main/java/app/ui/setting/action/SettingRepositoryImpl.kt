/*
 * Subclasses UserRemoteRepository without overrides, inheriting all of its behaviour unchanged.
 */
package app.ui.setting.action

import app.remote.user.UserRemoteRepository

class SettingRepositoryImpl : UserRemoteRepository()
