/*
 * Abstract AccountAccessor.Stub subclass that publishes a zero default flag constant.
 */
package app.account.service;

public abstract class DefaultApiOptions extends AccountAccessor.Stub {

    public static final int defaultFlags = 0;
}
