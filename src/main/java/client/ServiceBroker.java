package client;

import android.os.RemoteException;

/**
 * The remote service on the device that hands out services.
 */
public interface ServiceBroker {
    /**
     * DeadObjectException, a RemoteException, means the broker's process has died.
     */
    void getService(ConnectionCallback callback, BrokerRequest request) throws RemoteException;
}
