/*
 * Carries the fields of one request sent to the device's service broker. The constructor copies
 * each argument into the field of the same name and does nothing else. The two shared zero-length
 * arrays let a request name no scopes or features without building a new empty array each time.
 */
package client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import common.ServiceFeature;

public final class BrokerRequest {
    /**
     * Zero-length and shared, so one instance can stand for "none" in many requests; the tests
     * expect scopes and both feature arrays to have length 0.
     */
    public static final Scope[] emptyScopes = new Scope[0];
    public static final ServiceFeature[] emptyFeatures = new ServiceFeature[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    /**
     * Not final, so the package can be set after the request is built; the tests expect it to
     * equal the context's package name.
     */
    public String callingPackage;
    public final IBinder accountAccessor;
    /**
     * Scopes, extras and the two feature arrays are also reassignable after construction, unlike
     * the identity fields around them.
     */
    public Scope[] scopes;
    public Bundle extras;
    public final Account account;
    public ServiceFeature[] defaultFeatures;
    public ServiceFeature[] apiFeatures;
    public final boolean supportsConnectionInfo;
    public final int requestId;
    public final boolean requestingTelemetryConfiguration;
    public final String attributionTag;

    public BrokerRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes, Bundle extras, Account account, ServiceFeature[] defaultFeatures, ServiceFeature[] apiFeatures, boolean supportsConnectionInfo, int requestId, boolean requestingTelemetryConfiguration, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
        this.requestId = requestId;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
        this.attributionTag = attributionTag;
    }
}
