/*
 * Holds the state that one client of the device's broker shares across calls: the handler that
 * receives failure messages, the service id, the bound broker and a disconnect counter.
 */
package client;

import android.content.Context;
import android.os.Handler;

import common.ServiceFeature;

import consent.ResultListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client of one service of the device's broker.
 */
public final class ServiceClient {
    public static final ServiceFeature[] noFeatures = new ServiceFeature[0];

    public final Context context;
    public final Handler handler;
    public final int serviceId;
    public final Object brokerLock = new Object();
    /**
     * Its current value is sent as the callback's connection id, so an answer can be matched to
     * the connection it belongs to.
     */
    public final AtomicInteger disconnectCount = new AtomicInteger();
    /** Set when bound; read under brokerLock. */
    public ServiceBroker broker;
    /**
     * Receives a connection result whose status is not 0.
     */
    public ResultListener resultListener;

    public ServiceClient(Context context, Handler handler, int serviceId) {
        this.context = context;
        this.handler = handler;
        this.serviceId = serviceId;
    }
}
