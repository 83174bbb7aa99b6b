package app.download.message

import com.liulishuo.filedownloader.message.MessageSnapshot

/**
 * Carries the download state messages to the one receiver that dispatches them to the listeners.
 */
class MessageSnapshotFlow {
    @Volatile
    var receiver: ((MessageSnapshot) -> Unit)? = null

    /** Hands the snapshot to the receiver; without a receiver it is dropped. */
    fun inflow(snapshot: MessageSnapshot) {
        receiver?.invoke(snapshot)
    }

    object Holder {
        val instance = MessageSnapshotFlow()
    }
}
