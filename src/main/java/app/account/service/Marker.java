/*
 * Empty interface: implementing it adds no methods or state.
 */
package app.account.service;

public interface Marker {
}
