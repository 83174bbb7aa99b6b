package app.popup.base.loading

import android.content.Context
import com.norvivex.slm.dialog.loading.LoadingDialog

/** The app's loading dialog over this context, not shown yet: the caller shows it and dismisses it when its work ends. */
fun Context.showLoading(message: CharSequence? = null): LoadingDialog = LoadingDialog(this, message)
