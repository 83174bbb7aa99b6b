package app.view.attach

import app.base.AppBaseConfig
import app.news.NewsGroupRepository

class AttachListenerHolder : AppBaseConfig() {
    /**
     * Each holder creates its own NewsGroupRepository when it is constructed.
     */
    @JvmField val listener = NewsGroupRepository()
}
