package app.util;

/** Argument and state checks of the task classes. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        return PreconditionsKt.checkNotNullArg(value, message);
    }
}
