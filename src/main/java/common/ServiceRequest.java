package common;

/**
 * The result of a connection attempt; status 0 is success.
 */
public final class ServiceRequest {
    /**
     * Any code other than 0 goes to the client's resultListener.
     */
    public final int statusCode;

    public ServiceRequest(int statusCode) {
        this.statusCode = statusCode;
    }
}
