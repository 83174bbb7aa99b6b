/*
 * Empty base class with no state or behavior of its own.
 */
package app.signin.client;

public class ApiBase {
}
