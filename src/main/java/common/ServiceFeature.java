/*
 * Marks one optional feature that a service request can name.
 */
package common;

public final class ServiceFeature {
}
