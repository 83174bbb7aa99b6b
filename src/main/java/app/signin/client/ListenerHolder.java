/*
 * Generic holder type with identity-first equality, where the same instance is equal and null or
 * any other type compares unequal.
 */
package app.signin.client;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class ListenerHolder<L> {
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
         if (other instanceof ListenerHolder) {
            ListenerHolder<?> that = (ListenerHolder<?>) other;

            Objects.requireNonNull(that);
            throw null;
        }

        return false;
    }

    @Override
    public int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
