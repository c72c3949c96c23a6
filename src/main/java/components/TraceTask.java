/*
 * Builds one component's value, fetching any dependencies through the lookup.
 */
package components;

import di.ComponentLookup;

public interface TraceTask {
    Object createValue(ComponentLookup componentLookup);
}
