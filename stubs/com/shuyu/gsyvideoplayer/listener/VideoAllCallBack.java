// Stand-in for GSYVideoPlayer's VideoAllCallBack (its native players can't load here): told when the
// video is ready, has played to the end, or failed.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
