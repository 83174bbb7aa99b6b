// Stand-in for GSYVideoPlayer's IPlayerManager: a kind of player engine PlayerFactory can be set to.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
