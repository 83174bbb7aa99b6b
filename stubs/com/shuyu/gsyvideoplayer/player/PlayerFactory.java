// Stand-in for GSYVideoPlayer's PlayerFactory: keeps the player engine the app chose. The stand-in player
// always plays with Android's MediaPlayer (SystemPlayerManager).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
