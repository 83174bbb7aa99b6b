// Stand-in for GSYVideoPlayer's SystemPlayerManager: Android's own MediaPlayer, the engine the
// stand-in player (a VideoView) plays with.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
