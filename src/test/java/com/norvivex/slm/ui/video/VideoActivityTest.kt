/*
 * Signs in, opens the detail of archive record da1, and taps the row whose text contains ".mp4".
 * It then checks that the started video screen's player holds that attachment's URL under the test
 * server, and that the player starts on a tap.
 */
package com.norvivex.slm.ui.video

import com.norvivex.slm.AppTestBase
import android.view.MotionEvent
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VideoActivityTest : AppTestBase() {

    @Test
    fun playsTheAttachmentsVideoThroughThePlayer() {
        signIn()
        // 资料档案 da1 carries a video the stand-in serves; a tap on its row opens the player
        val archives = FormQueryParameter("app-device", "data_archives", "资料档案")
        val detail = Robolectric.buildActivity(CommonFormDetailActivity::class.java,
            CommonFormDetailActivity.createIntent(app, archives, "da1", "data_archives_all")).setup().get()
        // The attachment row exists only after the record's detail has loaded, so the test waits
        // for its text before clicking the row's clickable parent.
        waitFor { textContaining(detail.window.decorView, ".mp4") != null }
        clickableParent(textContaining(detail.window.decorView, ".mp4")!!).performClick()
        val activity = Robolectric.buildActivity(VideoActivity::class.java, nextStarted(detail)).setup().get()
        val player = activity.mStandardGSYVideoPlayer
        assertEquals(System.getProperty("slm.server") + "/base/file/seed-video/fan-overload.mp4", player.playUrl)

        // A lone ACTION_UP at (5, 5), with no ACTION_DOWN before it, is the tap the assertion
        // below expects to start playback.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(player.isPlaying)
    }
}
