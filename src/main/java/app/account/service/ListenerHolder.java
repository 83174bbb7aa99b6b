/*
 * Ties a listener to its owning client. unregister clears the listener under this object's lock,
 * then removes the holder from the owner's listenerHolders under that collection's lock, taking
 * the two locks one after the other rather than nested.
 */
package app.account.service;

import androidx.annotation.Nullable;

public abstract class ListenerHolder<TListener> {
    public final BaseGmsClient owner;

    @Nullable
    public TListener listener;

    public boolean notified;

    public ListenerHolder(BaseGmsClient owner, TListener obj) {
        this.owner = owner;
        listener = obj;
        notified = false;
    }

    public abstract void notifyListener(TListener obj);

    public abstract void onFinish();

    public final void unregister() {
        synchronized (this) {
            listener = null;
        }
        synchronized (owner.listenerHolders) {
            owner.listenerHolders.remove(this);
        }
    }
}
