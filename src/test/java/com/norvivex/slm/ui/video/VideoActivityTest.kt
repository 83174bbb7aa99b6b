package com.norvivex.slm.ui.video

import com.norvivex.slm.AppTestBase
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VideoActivityTest : AppTestBase() {

    @Test
    fun playsTheAttachmentsVideoThroughThePlayer() {
        val url = System.getProperty("slm.server") + "/files/site.mp4"
        val activity = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.newIntent(app, url)).setup().get()
        val player = activity.mStandardGSYVideoPlayer
        assertEquals(url, player.playUrl)

        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(player.isPlaying)
    }
}
