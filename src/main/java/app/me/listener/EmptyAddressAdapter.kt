/*
 * Subclasses UserRemoteRepository without adding members.
 */
package app.me.listener

import app.remote.user.UserRemoteRepository

class EmptyAddressAdapter: UserRemoteRepository()
