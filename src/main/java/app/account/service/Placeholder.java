/*
 * Empty final class with no fields, methods or behaviour.
 */
package app.account.service;

public final class Placeholder {
}
