/*
 * Binder callback type declaring no methods beyond those of IInterface.
 */
package app.account.service;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
}
