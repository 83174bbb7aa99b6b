/*
 * Adapts picker library callbacks to the two lambdas, treating a null or empty selection the same
 * as a cancel.
 */
package app.flow.ext

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

internal class PickerResultListener(private val result: (List<LocalMedia>) -> Unit, private val cancel: () -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() = cancel()
    override fun onResult(list: List<LocalMedia>?) = if (list.isNullOrEmpty()) cancel() else result(list)
}
