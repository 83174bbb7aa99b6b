/*
 * Holds process-wide mutable static state: a counter, a flag and a lock.
 */
package app.account.service;

public final class GlobalFlags {
    public static int count = 0;

    public static boolean enabled = false;

    public static final Object LOCK = new Object();
}
