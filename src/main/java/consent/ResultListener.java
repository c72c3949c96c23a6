/*
 * Receives a connection result that the client does not act on itself.
 */
package consent;

import common.ServiceRequest;

public interface ResultListener {
    void onResult(ServiceRequest serviceRequest);
}
