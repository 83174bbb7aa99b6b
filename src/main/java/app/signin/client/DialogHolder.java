/*
 * Immutable pair of a Presenter and a Dialog, both fixed at construction.
 */
package app.signin.client;

import android.app.Dialog;

public final class DialogHolder {

    public final Presenter presenter;
    public final Dialog dialog;

    public DialogHolder(Presenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
