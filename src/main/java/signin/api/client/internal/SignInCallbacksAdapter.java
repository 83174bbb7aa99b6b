package signin.api.client.internal;

/**
 * Concrete subclass with no overrides, so the callbacks can be instantiated.
 */
public class SignInCallbacksAdapter extends SignInCallbacks {
}
