package app.view.attach

import app.base.AppBaseConfig
import app.newsgroup.network.NewsGroupListRepository

class AttachListenerHolder : AppBaseConfig() {
    /**
     * Each holder creates its own NewsGroupListRepository when it is constructed.
     */
    @JvmField val listener = NewsGroupListRepository()
}
