/*
 * Opens another activity from an invisible, full-screen dialog and passes its result to a
 * callback. Callers chain setTargetIntent and setCallBack and then show the dialog. initViews
 * starts the activity when the view is created, so the intent must be set before showing, and a
 * missing intent just dismisses the dialog. Every result dismisses it, but only RESULT_OK with a
 * matching requestCode reaches the callback.
 */
package com.mitara.base.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.res.LayoutIds

class ActivityForResultDialog : BaseDialogFragment() {

    private var targetIntent: Intent? = null
    private var callBack: ResultCallback? = null
    override fun getLayoutId(): Int = LayoutIds.dialog_activity_for_result
    /**
     * The activity is started with this value and results are compared against it, so set it
     * before showing.
     */
    @JvmField var requestCode = 112

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        targetIntent?.let {
            startActivityForResult(it, requestCode)
        } ?: run {
            dismiss()
        }
    }

    fun setCallBack(callBack: ResultCallback): ActivityForResultDialog {
        this.callBack = callBack
        return this
    }

    fun setTargetIntent(targetIntent: Intent): ActivityForResultDialog {
        this.targetIntent = targetIntent
        return this
    }

    /** Java callers' names for setTargetIntent, setCallBack and showSafely. */
    fun setIntent(targetIntent: Intent) = setTargetIntent(targetIntent)

    fun setResultCallback(callBack: ResultCallback) = setCallBack(callBack)

    fun showDialog(manager: FragmentManager?) = showSafely(manager)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            callBack?.onResult(data)
        }
        // Runs on every result, including cancelled ones.
        dismiss()
    }

    override fun getDimAmount() = 0f //全部透明背景

    override fun getDialogHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

    interface ResultCallback {
        fun onResult(data: Intent?)
    }
}
