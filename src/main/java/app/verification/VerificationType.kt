package app.verification

/**
 * Description: 验证码
 *
 */
enum class VerificationType {
    /** 忘记密码 - 手机号 */
    FORGOT_PASSWORD_PHONE,

    /** 忘记密码 - 邮箱 */
    FORGOT_PASSWORD_EMAIL,

    /** 修改密码 - 手机号 */
    UPDATE_PASSWORD_PHONE,

    /** 修改密码 - 邮箱 */
    UPDATE_PASSWORD_EMAIL
}
