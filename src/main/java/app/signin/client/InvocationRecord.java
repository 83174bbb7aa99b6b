/*
 * Immutable record of a MethodInvocation with an int id, a time in milliseconds and a count, all
 * set once in the constructor.
 */
package app.signin.client;

import com.google.android.gms.common.internal.MethodInvocation;

public final class InvocationRecord {
    public final MethodInvocation invocation;
    public final int id;
    public final long timeMillis;
    public final int count;

    public InvocationRecord(MethodInvocation invocation, int id, long timeMillis, int count) {
        this.invocation = invocation;
        this.id = id;
        this.timeMillis = timeMillis;
        this.count = count;
    }
}
