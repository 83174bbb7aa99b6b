package app.password.reset.repo

import app.verification.VerificationType
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.upate.SetPasswordViewModel

/**
 * 设置密码时执行的协程：通过仓库重置密码
 */
suspend fun SetPasswordViewModel.SetPasswordCoroutine(
    account: String,
    password: String,
    code: String,
    type: VerificationType
): HttpResult<Any?> {
    // Returns the repository result unchanged, including its error for an unsupported verification
    // type.
    return repository.resetPassword(account, password, code, type)
}
