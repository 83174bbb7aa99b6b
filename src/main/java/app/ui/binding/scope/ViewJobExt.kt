package app.ui.binding.scope

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** The view's coroutine scope ([viewJob]): cancelled when the view detaches. */
fun View.getViewJob(): CoroutineScope = viewJob

@JvmName("getViewJobOf")
fun getViewJob(view: View): CoroutineScope = view.viewJob
