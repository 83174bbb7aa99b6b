// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a VideoView with a top bar (back button, title)
// and a bottom bar (play/pause, full screen); the thumbnail shows until playing starts. A tap on the
// video plays or pauses it when touch is enabled.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean touchEnabled = true;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        // This is always a VideoView on Android's MediaPlayer, whatever PlayerFactory holds, where
        // the library builds the engine PlayerFactory names.
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> togglePlay());
        bottom.addView(startButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        videoView.setOnPreparedListener(player -> {
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        });
        videoView.setOnCompletionListener(player -> {
            showPlaying(false);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
            showPlaying(false);
            if (callBack != null) {
                callBack.onPlayError(url, what, extra);
            }
            return true;
        });
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * cacheWithPlay is ignored here, where the library can play through a local caching proxy when
     * it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
        return url != null;
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() instanceof ViewGroup) {
                ((ViewGroup) thumb.getParent()).removeView(thumb);
            }
            thumbContainer.addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public String getPlayUrl() {
        return url;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void startPlayLogic() {
        if (url != null) {
            videoView.start();
            showPlaying(true);
        }
    }

    public void onVideoPause() {
        videoView.pause();
        showPlaying(false);
    }

    public void onVideoResume() {
        if (url != null && videoView.getCurrentPosition() > 0) {
            startPlayLogic();
        }
    }

    public void release() {
        videoView.stopPlayback();
        showPlaying(false);
    }

    private void togglePlay() {
        if (videoView.isPlaying()) {
            onVideoPause();
        } else {
            startPlayLogic();
        }
    }

    private void showPlaying(boolean playing) {
        // Once hidden, the thumbnail stays hidden even after completion or release, where the
        // library shows it again when a video ends.
        thumbContainer.setVisibility(playing ? View.GONE : thumbContainer.getVisibility());
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        // Here a tap plays or pauses, and isTouchWiget gates it. In the library a tap shows or
        // hides the control bars, and isTouchWiget gates the seek, volume and brightness gestures.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            togglePlay();
        }
        return true;
    }
}
