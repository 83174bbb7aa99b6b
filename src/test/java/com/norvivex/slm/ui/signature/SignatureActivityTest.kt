/*
 * Draws a short stroke on the signature pad, taps confirm and checks that the activity finishes
 * with RESULT_OK and a URL ending in .png under the server address taken from the slm.server
 * system property.
 */
package com.norvivex.slm.ui.signature

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.norvivex.slm.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignatureActivityTest : AppTestBase() {

    @Test
    fun aDrawnSignatureIsSavedUploadedAndHandedBack() {
        signIn()
        val activity = Robolectric.buildActivity(SignatureActivity::class.java).setup().get()
        val pad = activity.vb.signatureView
        // Every event shares t as its down and event time; x moves from 10 to 60 to 120, and y is
        // half of x (5, 30, 60).
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        }
        // The toast is cleared, so the wait below reacts only to a toast raised by the save.
        ShadowToast.reset()
        activity.vb.fillSure.performClick()
        waitFor { activity.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        // If the activity did not finish, the failure message is the latest toast, which shows
        // why.
        assertTrue("${ShadowToast.getTextOfLatestToast()}", activity.isFinishing)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val url = shadowOf(activity).resultIntent.getStringExtra("resultUrl")!!
        assertTrue(url, url.startsWith(System.getProperty("slm.server")!!) && url.endsWith(".png"))
    }
}
