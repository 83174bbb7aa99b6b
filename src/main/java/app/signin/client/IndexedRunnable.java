/*
 * Defers a selectItem call on the owner, with a fixed index, until run.
 */
package app.signin.client;

public final class IndexedRunnable implements Runnable {
    public final SelectedItemClickListener owner;
    public final int index;

    public IndexedRunnable(SelectedItemClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        // Each run passes the same final index.
        owner.selectItem(index);
    }
}
