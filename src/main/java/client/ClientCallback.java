/*
 * Bundles one broker call's outcome for a client: its status code, the service binder and a
 * resolution bundle. The tests read a failed request's status from one of these sent as a
 * message's obj.
 */
package client;

import android.os.Bundle;
import android.os.IBinder;

public final class ClientCallback {
    public final ServiceClient client;
    public final int statusCode;
    public final IBinder binder;
    public final Bundle resolution;

    public ClientCallback(ServiceClient client, int statusCode, IBinder binder, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.binder = binder;
        this.resolution = resolution;
    }
}
