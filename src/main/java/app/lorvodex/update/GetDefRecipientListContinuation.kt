package app.lorvodex.update

import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateViewModel

class `GetDefRecipientListContinuation`(
    private val model: LorvoDexUpdateViewModel
) {
    // Re-enters the view model's recipient lookup when resumed.
    suspend operator fun invoke() : Any? {
        // The second argument is always null here; the result is returned as is.
        return LorvoDexUpdateViewModel.fetchUserInfo(model, null)
    }

}
