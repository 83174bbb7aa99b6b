/*
 * Makes a key from a string: its UTF-8 bytes are MD5-hashed, read as a signed big integer, made
 * non-negative and written in base 36, so the length of the result varies.
 */
package app.util.hash

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5Hash {

     fun md5(fileUrl: String): String {
        var digest: ByteArray? = null
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(fileUrl.toByteArray(charset = Charsets.UTF_8))

            digest = messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val md5 = BigInteger(digest!!).abs().toString(36)

        return md5
    }


}
