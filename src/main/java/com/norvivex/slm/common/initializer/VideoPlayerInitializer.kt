/*
 * Makes GSYVideoPlayer build its players from SystemPlayerManager, passing the class so that the
 * factory creates the instances.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager

class VideoPlayerInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
    }
}
