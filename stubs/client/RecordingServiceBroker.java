/*
 * Stand-in for the device's service broker (Play services, which is not rebuilt): it keeps each
 * request and callback that it gets, for the caller to read, and answers nothing.
 */
package client;

import java.util.ArrayList;
import java.util.List;

public final class RecordingServiceBroker implements ServiceBroker {
    public final List<BrokerRequest> requests = new ArrayList<>();
    public final List<ConnectionCallback> callbacks = new ArrayList<>();

    @Override
    public void getService(ConnectionCallback callback, BrokerRequest request) {
        this.callbacks.add(callback);
        this.requests.add(request);
    }
}
