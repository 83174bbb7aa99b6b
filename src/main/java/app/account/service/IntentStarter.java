package app.account.service;

/** Starts the screen that resolves a connection problem (an intent, or an intent waiting for its result). */
public abstract class IntentStarter {
    public abstract void execute();
}
