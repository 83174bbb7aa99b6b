/*
 * Suspendable function object that fetches the read records for a fixed month through the view
 * model's listHelper and returns the HttpResult as received.
 */
package app.lorvodex.adapter

import com.norvivex.slm.bean.LorvoDexMonthRead
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListViewModel

class LorvoDexMonthReadLambda(
    private val viewModel: LorvoDexManagementListViewModel,
    private val month: Long?,
) {
    suspend operator fun invoke(): HttpResult<List<LorvoDexMonthRead>?> = viewModel.listHelper.getLorvoDexMonthRead(month)
}
