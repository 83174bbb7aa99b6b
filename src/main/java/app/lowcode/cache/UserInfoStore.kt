/*
 * Keeps the signed-in UserInfo in memory and persists it in the default MMKV store. The cache
 * field starts from DataStorage, and getUserInfo reloads from DataStorage only while the cache is
 * null. saveUserInfo and updateUserInfo write the object back as a Base64 string of its Java
 * serialization. clearSelectedWorkOrder drops the cache, removes the selected work order key and
 * then removes the stored object through DataStorage.
 */
package app.lowcode.cache

import android.util.Base64
import app.ui.layout.compare.DataStorage
import com.norvivex.slm.bean.UserInfo
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

object UserInfoStore {

    /** The store itself, for callers that name `UserInfoStore.instance`. */
    val instance: UserInfoStore
        get() = this

    /** The stored user, as getUserInfo() reads it. */
    val userInfo: UserInfo?
        @JvmName("currentUserInfo") get() = getUserInfo()
    /**
     * Filled once when the object is first initialized; null means the next getUserInfo call reads
     * DataStorage again.
     */
    var cachedUserInfo: UserInfo? = DataStorage.getObject(
        UserInfo::class.java
    )

    fun clearSelectedWorkOrder(): Boolean {
        // Cleared first so the next getUserInfo goes back to DataStorage instead of returning this
        // cached user.
        cachedUserInfo = null
        try {
            val mmkv = MMKV.defaultMMKV()
            if (mmkv != null && mmkv.containsKey("selected_work_order_id")) {
                try {

                    val ss = arrayOf("selected_work_order_id")
                    MMKV.defaultMMKV()?.removeValuesForKeys(ss)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        catch (e: Exception) {
        }
        // The result is whatever DataStorage.removeObject reports; the MMKV steps above never
        // change it.
        return DataStorage.removeObject(
            UserInfo::class.java
        )
    }

    fun getUserInfo(): UserInfo? {
        if (cachedUserInfo == null) {
            cachedUserInfo = DataStorage.getObject(
                UserInfo::class.java
            )
        }
        return cachedUserInfo
    }

    fun saveUserInfo(info: UserInfo?) {
        if (info != null) {
            val newToken = info.token
            // Keep the cached token when the new info carries none
            if (newToken.isNullOrEmpty()) {
                val oldToken = cachedUserInfo?.token
                info.token = oldToken
            }
            // The cache is updated before writing, so it holds the new user even if serialization
            // throws IOException.
            cachedUserInfo = info
            try {
                // Serialized, Base64-encoded and stored under the class's simple name
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(info)
                val byteArray = byteArrayOutputStream.toByteArray()
                val base64String = Base64.encode(byteArray, Base64.DEFAULT).toString(Charsets.UTF_8)
                val key = UserInfo::class.java.simpleName
                MMKV.defaultMMKV()?.encode(key, base64String)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun updateUserInfo(update: (UserInfo) -> Unit) {
        val user = getUserInfo()
            ?: return
        // The lambda mutates the cached instance itself, so the in-memory user changes before it
        // is persisted; with no stored user the lambda is never called.
        update(user)
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(user)
            val byteArray = byteArrayOutputStream.toByteArray()
            val base64String = Base64.encode(byteArray, Base64.DEFAULT).toString(Charsets.UTF_8)
            val key = UserInfo::class.java.simpleName
            MMKV.defaultMMKV()?.encode(key, base64String)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
