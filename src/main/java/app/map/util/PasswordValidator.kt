/*
 * Accepts min to max characters drawn from letters, digits and listed symbols, rejecting strings
 * made of only one of those kinds.
 */
package app.map.util

object PasswordValidator {
    fun isValid(value: String, min: Int = 8, max: Int = 20): Boolean {
        //只能输入8-20个字母、数字、字符
        val regExp =
            "(?!(^(\\d+|[a-zA-Z]+|[~!#$%*\\\\()@,.?/^':;-]+)\$))^[0-9a-zA-Z~!#\$%*()@,.\\\\?/^':;-]{${min},${max}}\$"
        return regExp.toRegex().matches(value)
    }
}
