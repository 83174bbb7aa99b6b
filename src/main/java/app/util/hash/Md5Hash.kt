package app.util.hash

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5Hash {

     fun md5(fileUrl: String): String {
        var encodedPassword: ByteArray? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(fileUrl.toByteArray(charset = Charsets.UTF_8))

            encodedPassword = digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // The digest is read as a signed number and made positive, then written in base 36, so
        // leading zeros drop and the length varies.
        val md5 = BigInteger(encodedPassword!!).abs().toString(36)

        return md5
    }


}
