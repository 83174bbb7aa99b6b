/*
 * Keeps objects in the default MMKV store under the simple name of their class, as Base64 text of
 * Java-serialized bytes. getObject reads that text, decodes it and deserializes it, returning null
 * when the entry is empty or any step throws. removeObject deletes only after such a read
 * succeeds, going through remove, which itself returns false for a key that contains does not
 * find.
 */
package app.ui.layout.compare

import android.text.TextUtils
import android.util.Base64
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

object DataStorage {
    @JvmStatic
    fun contains(key: String): Boolean {
        // When there is no default store, the key counts as missing.
        return MMKV.defaultMMKV()?.containsKey(key) ?: false
    }

    @JvmStatic
    fun <T> getObject(tClass: Class<T>): T? {
        // Classes with the same simple name in different packages share one key.
        val key = tClass.simpleName
        val mmkv = MMKV.defaultMMKV()
        val value = mmkv?.decodeString(key, "")
        var object1: T? = null

        if (!TextUtils.isEmpty(value)) {
            try {
                //返回字节数组的方法
                val bytes = value!!.toByteArray(Charsets.UTF_8)
                //返回字节数组
                val byteArrayInputStream = ByteArrayInputStream(Base64.decode(bytes, Base64.DEFAULT))
                //ObjectInputStream这个类用来恢复对象和数组
                val objectInputStream = ObjectInputStream(byteArrayInputStream)
                object1 = objectInputStream.readObject() as T
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return object1
    }

    @JvmStatic
    fun <T> removeObject(tClass: Class<T>): Boolean {
        var result = true
        getObject(tClass) ?: return false
        try {
            remove(tClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }

        return result
    }

    @JvmStatic
    fun remove(key: String): Boolean {
        if (!contains(key)) {
            return false
        }
        var result = false
        try {
            MMKV.defaultMMKV()?.removeValuesForKeys(arrayOf(key))
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
