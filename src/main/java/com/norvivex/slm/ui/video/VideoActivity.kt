/*
 * Plays a single video from a URL in a full-screen activity built on GSYBaseActivityDetail.
 * newIntent packs the URL as the "url" extra, and onCreate reads it back. onCreate places the
 * close button below the status bar and hides the player's title and back button. It then calls
 * initVideo and applies the options from getGSYVideoOptionBuilder to the player that
 * getGSYVideoPlayer returns. The activity allows automatic rotation, and the full-screen click
 * hook is left empty.
 */
package com.norvivex.slm.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.CollectionUtils.ViewUtils
import app.util.statusbar.StatusBarHelper
import app.ext.loadVideoFrame
import com.norvivex.slm.R
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.video.CloseVideoClickListener

class VideoActivity :GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

    lateinit var mStandardGSYVideoPlayer: StandardGSYVideoPlayer

    private var url: String? = null

    companion object {
        const val INIT_FLAG = 0

        fun newIntent(context: Context, url: String?): Intent {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        StatusBarHelper.setStatusBarStyle(this, INIT_FLAG, dark = true)

        // Must be assigned before initVideo and the build call below, since gsyVideoPlayer there
        // resolves to getGSYVideoPlayer, which reads this lateinit field.
        mStandardGSYVideoPlayer = findViewById(R.id.detail_player)

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(CloseVideoClickListener(this))
        if (ivClose.layoutParams == null) {
            val constraintParams = ivClose.layoutParams
            constraintParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            constraintParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivClose.layoutParams = constraintParams
        }
        // Offsets the close button below the status bar. With a 60 px status bar and dp(16)
        // returning 48, topMargin is 108.
        val constraintParams = ivClose.layoutParams as ConstraintLayout.LayoutParams
        constraintParams.leftMargin = ViewUtils.dp(8)
        constraintParams.topMargin = ViewUtils.getStatusBarHeight(this) + ViewUtils.dp(16)

        mStandardGSYVideoPlayer.titleTextView.visibility = View.GONE
        mStandardGSYVideoPlayer.backButton.visibility = View.GONE

        url = intent.getStringExtra("url")

        initVideo()
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(gsyVideoPlayer)
    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        return mStandardGSYVideoPlayer
    }

    /**
     * Builds a new ImageView on each call and loads a frame of url into it as the thumbnail. url
     * is null if the activity was started without the extra.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        imageView.loadVideoFrame(url){}

        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun clickForFullScreen() {
    }

}
