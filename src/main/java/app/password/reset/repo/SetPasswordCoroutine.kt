/*
 * Wraps one password-reset request as a suspend function value that holds its inputs and, when
 * invoked, hands them to the view model's repository.
 */
package app.password.reset.repo

import app.verification.VerificationType
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.upate.SetPasswordViewModel

/**
 * 设置密码时执行的协程：通过仓库重置密码
 */
class SetPasswordCoroutine(
    private val viewModel: SetPasswordViewModel,
    private val account: String,
    private val password: String,
    private val code: String,
    private val type: VerificationType
) : suspend () -> HttpResult<Any?> {
    override suspend fun invoke(): HttpResult<Any?> {
        // Every call sends a new request with the same stored values and returns the repository's
        // HttpResult unchanged.
        return viewModel.repository.resetPassword(account, password, code, type)
    }
}
