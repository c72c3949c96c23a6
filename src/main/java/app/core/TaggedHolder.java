/*
 * Wraps one object behind an int type tag so a single class can serve as many different callbacks
 * and adapters. Each constructor fixes the tag and builds or stores the matching value. Each
 * method casts that value to the type it needs, so calling a method on an instance built for
 * another purpose fails with ClassCastException. Tag 2 holds a ContentInfo.Builder whose build
 * result becomes a tag-3 holder read by the getters. Tag 28 holds a per-purpose consent EnumMap
 * that parseConsentString reads and toString writes in the same format, and the menu methods
 * cooperate through handler tokens.
 */
package app.core;

import views.ViewLayoutCheck;
import views.ContentInfoProvider;
import views.ContentSource;
import views.WindowInsetsHolder;
import views.ContentListener;
import views.WindowInsetsWrapper;
import views.ContentInfoApi;
import views.ContentInfoWrapper;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.N_2;
import androidx.fragment.app.r_2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.S1;

import callbacks.PresenterCallback;
import listeners.GroupListener;

import menu.NestedMenu;
import menu.MenuEntry;
import menu.MenuPresenterCallback;
import menu.MenuItemModel;
import menu.MenuItemCallback;
import menu.MenuModel;
import menu.CascadingPopup;
import menu.MenuHoverTask;

import actionbar.ToolbarDelegate;
import actionbar.MenuBarPresenter;
import actionbar.ActionMenuCallback;

import client.ServiceBroker;
import client.ClientCallback;
import client.ServiceClient;
import client.BrokerRequest;
import client.ConnectionCallback;

import common.ServiceRequest;
import common.ClientVersion;

import objects.ObjectUtils;
import layout.ChildLayoutParams;
import inputcontent.ApiClipImpl;
import inputcontent.LegacyClipImpl;
import textview.TextViewHelper;
import checks.PreconditionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import consent.ConsentStatus;
import consent.ConsentPurpose;
import consent.ConsentValue;
import consent.ResultListener;
import consent.ConsentStatusCodes;

public final class TaggedHolder implements PresenterCallback, ContentInfoProvider, ContentSource, GroupListener, ToolbarDelegate, MenuItemCallback, MenuPresenterCallback, ActionMenuCallback, ContentListener {
    /**
     * Volatile, so a write made on one thread is visible to other threads that read it.
     */
    public static volatile TaggedHolder instance;
    /**
     * Chosen by the constructor; toString and endAnimation branch on it, and the other methods
     * assume it through their casts.
     */
    public final int type;
    /**
     * The reference is final, but the maps and builders it points to are changed in place by the
     * setter methods.
     */
    public final Object value;

    public TaggedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Creates an empty container for the tag: a CopyOnWriteArrayList for 4, an EnumMap keyed by
     * ConsentPurpose for 28, and a HashSet for any other tag, e.g. new TaggedHolder(7) holds an
     * empty HashSet.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 4:
                this.value = new CopyOnWriteArrayList<>();
                return;
            case 28:
                this.value = new EnumMap<>(ConsentPurpose.class);
                return;
            default:
                this.value = new HashSet<>();
                return;
        }
    }

    public TaggedHolder(EditText editText) {
        this.type = 9;
        PreconditionHelper.checkNotNull(editText, "editText cannot be null");
        this.value = new S1(editText);
    }

    public TaggedHolder(TextView textView) {
        this.type = 10;
        PreconditionHelper.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    /**
     * Null, empty or multi-character input gives UNINITIALIZED, while a one-character string is
     * mapped by ConsentStatusCodes.fromCode; either result is stored under tag 29.
     */
    public static TaggedHolder fromCharCode(String str) {
        ConsentStatus consentStatus = !TextUtils.isEmpty(str) && str.length() <= 1 ? ConsentStatusCodes.fromCode(str.charAt(0)) : ConsentStatus.UNINITIALIZED;
        return new TaggedHolder(29, consentStatus);
    }

    /**
     * Decodes what toString writes for tag 28. With N purposes the string needs at least N+1
     * characters, and character i+1 gives the value of the i-th purpose; characters past N+1 are
     * ignored. Any other input returns an empty tag-28 map, and a null argument throws
     * NullPointerException at length().
     */
    public static TaggedHolder parseConsentString(String str) {
        EnumMap enumMap = new EnumMap(ConsentPurpose.class);
        // Format: '1' followed by one code character per purpose
        if (str.length() > ConsentPurpose.values().length && str.charAt(0) == '1') {
            int position = 1;
            for (ConsentPurpose consentPurpose : ConsentPurpose.values()) {
                char code = str.charAt(position++);
                ConsentValue consentValue;
                ConsentValue[] values = ConsentValue.values();
                int length = values.length;
                int index = 0;
                // Linear search for the ConsentValue whose code matches; a character matching no
                // value falls back to UNSET instead of failing.
                while (true) {
                    if (index < length) {
                        consentValue = values[index];
                        if (consentValue.code == code) {
                            break;
                        }
                        index++;
                    } else {
                        consentValue = ConsentValue.UNSET;
                        break;
                    }
                }
                enumMap.put(consentPurpose, consentValue);
            }
            // The EnumMap constructor copies these entries into the holder's own map.
            return new TaggedHolder(enumMap);
        }
        return new TaggedHolder(28);
    }

    /**
     * Drops pending handler work posted with this menu as token, which is how scheduleMenuShow
     * posts its delayed task.
     */
    @Override
    public void cancelMenuCallbacks(MenuModel menu, MenuItemModel item) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Builds the ContentInfo from the tag-2 builder and wraps it in a tag-3 holder, whose getters
     * and unwrap then read the built object.
     */
    @Override
    public ContentInfoWrapper buildContent() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.value;
        return new ContentInfoWrapper(new TaggedHolder(builder.build()));
    }

    @Override
    public void dispatchMenuUpdate(MenuModel menu) {
        MenuPresenterCallback menuPresenterCallback = ((ActionMenuView) this.value).w;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.dispatchMenuUpdate(menu);
        }
    }

    @Override
    public void endAnimation() {
        // Tag 13 ends an Animator; every other tag is assumed to hold an N_2 and has a() invoked.
        switch (this.type) {
            case 13:
                ((Animator) this.value).end();
                return;
            default:
                ((N_2) this.value).a();
                return;
        }
    }

    public void requestLayoutPass() {
        ((r_2) this.value).h.I();
    }

    /**
     * These getters and unwrap require a tag-3 holder, as made by the ContentInfo constructor or
     * by buildContent.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public ContentInfo unwrap() {
        return (ContentInfo) this.value;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // When the incoming insets equal the layout's stored insets, nothing changes and they are
        // simply returned. Otherwise the new insets are stored, a positive top inset is recorded,
        // and a layout pass is requested.
        CoordinatorLayout layout = (CoordinatorLayout) this.value;
        if (!ObjectUtils.equal(layout.o, insets)) {
            layout.o = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            layout.p = hasTopInset;
            // Drawing stays enabled when there is a top inset or a background; only with neither,
            // e.g. top inset 0 and a null background, is the layout marked as not drawing.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            WindowInsetsHolder impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = layout.getChildAt(index);
                    // The scan stops once the insets are consumed.
                    if (ViewLayoutCheck.fitsSystemWindows(child) && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        // The same insets object is returned whether or not it was newly applied.
        return insets;
    }

    /**
     * A status code of 0 builds a broker request for the client's service and package and asks the
     * broker for the service. Any other status is passed to the client's result listener, if one
     * is set. Every status-0 path returns early, so the listener never sees status 0.
     */
    public void handleServiceRequest(ServiceRequest serviceRequest) {
        if (serviceRequest.statusCode == 0) {
            ServiceClient serviceClient = (ServiceClient) this.value;
            Objects.requireNonNull(serviceClient);
            Collection emptySet = Collections.emptySet();
            Bundle bundle = new Bundle();
            // Starts from empty scopes, features and extras; the following lines set the calling
            // package, a fresh extras bundle and the client's feature lists.
            BrokerRequest brokerRequest = new BrokerRequest(6, serviceClient.serviceId, ClientVersion.version, null, null, BrokerRequest.emptyScopes, new Bundle(), null, BrokerRequest.emptyFeatures, BrokerRequest.emptyFeatures, true, 0, false, null);
            brokerRequest.callingPackage = serviceClient.context.getPackageName();
            brokerRequest.extras = bundle;
            if (emptySet != null) {
                brokerRequest.scopes = (Scope[]) emptySet.toArray(new Scope[0]);
            }
            brokerRequest.apiFeatures = brokerRequest.defaultFeatures = ServiceClient.noFeatures;
            try {
                // The broker is read and called while holding brokerLock; a null broker sends
                // nothing and only logs a warning.
                synchronized (serviceClient.brokerLock) {
                    ServiceBroker serviceBroker = serviceClient.broker;
                    if (serviceBroker != null) {
                        // The current disconnectCount is captured and handed to the callback
                        // together with the client.
                        int connectionId = serviceClient.disconnectCount.get();
                        ConnectionCallback connectionCallback = new ConnectionCallback(serviceClient, connectionId);
                        serviceBroker.getService(connectionCallback, brokerRequest);
                    } else {
                        Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                    }
                }
                return;
            } catch (DeadObjectException deadObjectException) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", deadObjectException);
                int connectionId = serviceClient.disconnectCount.get();
                Handler handler = serviceClient.handler;
                handler.sendMessage(handler.obtainMessage(6, connectionId, 3));
                return;
            } catch (SecurityException securityException) {
                throw securityException;
            } catch (RemoteException | RuntimeException exception) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", exception);
                int connectionId = serviceClient.disconnectCount.get();
                ClientCallback clientCallback = new ClientCallback(serviceClient, 8, null, null);
                Handler handler = serviceClient.handler;
                handler.sendMessage(handler.obtainMessage(1, connectionId, -1, clientCallback));
                return;
            }
        }
        ResultListener resultListener = ((ServiceClient) this.value).resultListener;
        if (resultListener != null) {
            resultListener.onResult(serviceRequest);
        }
    }

    /**
     * Tag 2: setExtras, setFlags, setLinkUri and buildContent all cast the value to this builder.
     */
    public TaggedHolder(ClipData clipData, int source) {
        this.type = 2;
        this.value = ContentInfoApi.createBuilder(clipData, source);
    }

    /**
     * Tag 8: opens the named SharedPreferences in multi-process mode.
     */
    public TaggedHolder(Context context) {
        this.type = 8;
        this.value = context.getSharedPreferences("SocksPrefs", Context.MODE_MULTI_PROCESS);
    }

    public TaggedHolder(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 5;
        // API level 25 (N_MR1) and above use ApiClipImpl; older releases get LegacyClipImpl with
        // the same three arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new ApiClipImpl(contentUri, clipDescription, linkUri);
        } else {
            this.value = new LegacyClipImpl(contentUri, clipDescription, linkUri);
        }
    }

    /**
     * Tag 3: a null ContentInfo throws here, so the getters never read a null value.
     */
    public TaggedHolder(ContentInfo contentInfo) {
        this.type = 3;
        Objects.requireNonNull(contentInfo);
        this.value = contentInfo;
    }

    @Override
    public void notifyMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // A nested menu first closes its root menu with false. The close is then forwarded to the
        // presenter's callback, if it has one.
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parentMenu.getRootMenu().close(false);
        }
        MenuItemCallback menuItemCallback = ((MenuBarPresenter) this.value).callback;
        if (menuItemCallback != null) {
            menuItemCallback.notifyMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public void scheduleMenuShow(MenuModel menu, MenuItemModel item) {
        MenuEntry nextEntry;
        CascadingPopup popup = (CascadingPopup) this.value;
        ArrayList showingMenus = popup.showingMenus;
        // A null token matches everything, so all pending callbacks, including earlier show tasks,
        // are cleared before anything new is posted.
        popup.handler.removeCallbacksAndMessages(null);
        int size = showingMenus.size();
        int index = 0;
        // Finds the menu's position in showingMenus by identity; index -1 means the menu is not
        // showing, so nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((MenuEntry) showingMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            // The task gets the entry after this menu, or null when it is the last; e.g. with
            // showing menus [A, B], A yields B and B yields null.
            int nextIndex = index + 1;
            if (nextIndex < popup.showingMenus.size()) {
                nextEntry = (MenuEntry) popup.showingMenus.get(nextIndex);
            } else {
                nextEntry = null;
            }
            MenuHoverTask showRunnable = new MenuHoverTask(this, nextEntry, item, menu, 0);
            // The task runs 200 ms of uptime later and is posted with the menu as token, so
            // cancelMenuCallbacks can remove it.
            long uptimeMillis = SystemClock.uptimeMillis() + 200;
            popup.handler.postAtTime(showRunnable, menu, uptimeMillis);
        }
    }

    /**
     * Maps a numeric code to a ConsentValue and stores it for the purpose: -30 gives TCF, -20 and
     * 0 give API, -10 MANIFEST, 30 INITIALIZATION, and any other code, e.g. 15, stores UNSET. The
     * holder must carry the tag-28 EnumMap.
     */
    public void setConsentFromCode(ConsentPurpose consentPurpose, int code) {
        ConsentValue consentValue;
        ConsentValue consentValue2 = ConsentValue.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            consentValue2 = ConsentValue.INITIALIZATION;
                        }
                    } else {
                        consentValue2 = ConsentValue.API;
                    }
                } else {
                    consentValue2 = ConsentValue.MANIFEST;
                }
                consentValue = consentValue2;
            } else {
                consentValue = ConsentValue.API;
            }
        } else {
            consentValue = ConsentValue.TCF;
        }
        ((EnumMap) this.value).put(consentPurpose, consentValue);
    }

    /**
     * Replaces any earlier entry for that purpose; requires the tag-28 map.
     */
    public void setConsentValue(ConsentPurpose consentPurpose, ConsentValue consentValue) {
        ((EnumMap) this.value).put(consentPurpose, consentValue);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.value, flags);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        ActionMenuCallback actionMenuCallback = ((ActionMenuView) this.value).B;
        if (actionMenuCallback != null) {
            Toolbar toolbar = (Toolbar) ((TaggedHolder) actionMenuCallback).value;
            Iterator it = ((CopyOnWriteArrayList) toolbar.H.value).iterator();
            if (it.hasNext()) {
                it.next();
                throw new NullPointerException();
            }
        }
        return false;
    }

    /**
     * The presenter's own root menu is never dismissed. Any other menu must be a NestedMenu with a
     * non-null menuItem, or a ClassCastException or NullPointerException follows; the decision
     * then goes to the callback and defaults to false.
     */
    @Override
    public boolean shouldDismissMenu(MenuModel menu) {
        MenuBarPresenter presenter = (MenuBarPresenter) this.value;
        if (menu == presenter.menu) {
            return false;
        }
        Objects.requireNonNull(((NestedMenu) menu).menuItem);
        MenuItemCallback menuItemCallback = presenter.callback;
        if (menuItemCallback != null) {
            return menuItemCallback.shouldDismissMenu(menu);
        }
        return false;
    }

    @Override
    public final String toString() {
        // Tag 3 wraps the ContentInfo's text, tag 6 puts a String in angle brackets, tag 28 writes
        // the consent string, and all other tags use Object.toString.
        switch (this.type) {
            case 3:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 6:
                return "<" + ((String) this.value) + ">";
            case 28:
                // Writes '1' then one code per purpose in enum order, with purposes missing from
                // the map written as UNSET. The result therefore always has one more character
                // than there are purposes, and parseConsentString can read it back.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentPurpose consentPurpose : ConsentPurpose.values()) {
                    ConsentValue consentValue = (ConsentValue) ((EnumMap) this.value).get(consentPurpose);
                    if (consentValue == null) {
                        consentValue = ConsentValue.UNSET;
                    }
                    sb.append(consentValue.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Copies the given map into a fresh EnumMap, so later setters on this holder leave the
     * caller's map untouched.
     */
    public TaggedHolder(EnumMap enumMap) {
        this.type = 28;
        this.value = new EnumMap(ConsentPurpose.class);
        ((EnumMap) this.value).putAll(enumMap);
    }
}
