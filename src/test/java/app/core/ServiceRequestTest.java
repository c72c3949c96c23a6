/*
 * Checks how the holder's client role handles a connection result. On status 0 it builds a request
 * and asks the bound broker; on any other status it passes the result to the client's listener. A
 * broker failure either arrives as a message on the client's handler or propagates to the caller,
 * depending on the exception type.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import client.BrokerRequest;
import client.ClientCallback;
import client.RecordingServiceBroker;
import client.ServiceClient;

import common.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The looper recycles a message once it is handled, so a copy is kept for the
            // assertions.
            ServiceRequestTest.this.messages.add(Message.obtain(message));
        }
    };
    private final ServiceClient client = new ServiceClient(this.context, this.handler, 42);
    private final TaggedHolder holder = new TaggedHolder(0, this.client);
    private final RecordingServiceBroker broker = new RecordingServiceBroker();

    @Test
    public void successAsksTheBrokerOnce() {
        // No broker is bound yet, so this first success sends no request and posts no message.
        this.holder.handleServiceRequest(new ServiceRequest(0));
        // The disconnect count set here must come back as the callback's connection id.
        this.client.disconnectCount.set(3);
        this.client.broker = this.broker;
        this.holder.handleServiceRequest(new ServiceRequest(0));
        // Idles the main looper so that any posted failure message reaches the list before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(this.messages.isEmpty());
        assertEquals(1, this.broker.requests.size());
        BrokerRequest request = this.broker.requests.get(0);
        assertEquals(42, request.serviceId);
        assertEquals(this.context.getPackageName(), request.callingPackage);
        // The sum of the three lengths is 0 only if the request names no scopes and no features of
        // either kind.
        assertEquals(0, request.scopes.length + request.defaultFeatures.length + request.apiFeatures.length);
        assertEquals(3, this.broker.callbacks.get(0).connectionId);
    }

    @Test
    public void brokerFailuresPostMessagesOrReachTheCaller() {
        this.client.disconnectCount.set(2);
        this.client.broker = (callback, request) -> {
            throw new DeadObjectException();
        };
        // A DeadObjectException from the broker becomes a message on the handler instead of an
        // exception.
        this.holder.handleServiceRequest(new ServiceRequest(0));
        this.client.broker = (callback, request) -> {
            throw new IllegalStateException();
        };
        // An IllegalStateException also becomes a message, and its obj is a ClientCallback that
        // carries the failure status.
        this.holder.handleServiceRequest(new ServiceRequest(0));
        ShadowLooper.idleMainLooper();
        Message dead = this.messages.get(0);
        Message failed = this.messages.get(1);
        // One list compares the dead-object message's what, arg1 and arg2, then the other
        // message's what and its status code.
        assertEquals(List.of(6, 2, 3, 1, 8), List.of(dead.what, dead.arg1, dead.arg2, failed.what, ((ClientCallback) failed.obj).statusCode));
        this.client.broker = (callback, request) -> {
            throw new SecurityException();
        };
        // A SecurityException is not turned into a message; it reaches the caller of
        // handleServiceRequest.
        assertThrows(SecurityException.class, () -> this.holder.handleServiceRequest(new ServiceRequest(0)));
    }

    @Test
    public void otherStatusGoesToTheResultListener() {
        List<ServiceRequest> results = new ArrayList<>();
        this.client.resultListener = results::add;
        this.client.broker = this.broker;
        ServiceRequest failed = new ServiceRequest(7);
        // Status 7 is not success, so the same request object goes to the listener and the broker
        // is never asked.
        this.holder.handleServiceRequest(failed);
        assertEquals(List.of(failed), results);
        assertTrue(this.broker.requests.isEmpty());
    }
}
