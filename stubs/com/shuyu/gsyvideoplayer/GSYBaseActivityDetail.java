// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail: an activity around one player. initVideo() makes
// the player's full-screen button switch the screen to landscape full screen (and calls
// clickForFullScreen()); back leaves full screen first. The player pauses, resumes and is released with
// the activity. When getDetailOrientationRotateAuto() is true, the full screen follows the sensor.
package com.shuyu.gsyvideoplayer;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {
    private boolean fullScreen;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract boolean getDetailOrientationRotateAuto();

    public abstract void clickForFullScreen();

    public void initVideo() {
        View fullscreenButton = getGSYVideoPlayer().getFullscreenButton();
        // This only turns the activity and sets the window flags, where the library's button opens
        // a separate full-screen player window.
        fullscreenButton.setOnClickListener(v -> {
            setFullScreen(!fullScreen);
            clickForFullScreen();
        });
    }

    private void setFullScreen(boolean full) {
        fullScreen = full;
        setRequestedOrientation(!full ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : getDetailOrientationRotateAuto() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        if (fullScreen) {
            setFullScreen(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getGSYVideoPlayer().release();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // This starts playback on prepare, where the library's onPrepared does not start it.
        getGSYVideoPlayer().startPlayLogic();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
