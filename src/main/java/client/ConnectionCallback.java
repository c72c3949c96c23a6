package client;

/**
 * Receives the broker's answer; the connection id tells answers of an older connection apart.
 */
public final class ConnectionCallback {
    public final ServiceClient client;
    /**
     * Taken from disconnectCount when the request is sent, for example 3.
     */
    public final int connectionId;

    public ConnectionCallback(ServiceClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }
}
