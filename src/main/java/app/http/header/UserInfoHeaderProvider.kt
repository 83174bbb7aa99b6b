package app.http.header

import app.lowcode.cache.UserInfoStore
import app.net.request.TaggedParams

/**
 * Adds bearer authorization and tenant headers taken from the stored user info, reading the store
 * again on every call.
 */
class UserInfoHeaderProvider : TaggedParams {
    companion object{
        val TAG=UserInfoHeaderProvider::class.simpleName
            ?: "UserInfoRequestHeader"
    }

    override fun tag(): String = TAG

    override fun getParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        // With no stored user, the map is empty, so neither header is sent. A missing tenant ID
        // becomes an empty string, while the token is interpolated as is.
        UserInfoStore.getUserInfo()?.let {
            params["Authorization"] = "Bearer ${it.token}"
            params["TENANT-ID"] = it.tenantId ?: ""
        }

        return params
    }

}
