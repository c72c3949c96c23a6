/*
 * Exercises each role of the holder once, in the order a caller would: a traced version factory,
 * consent strings, content building, a submenu hover, window insets on a coordinator layout, a
 * broker request and ending an animator. It runs under Robolectric, so the Android classes and the
 * main looper work in a plain JVM. The menu step has to idle the looper because the hover is acted
 * on only after a delay.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Insets;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import client.RecordingServiceBroker;
import client.ServiceClient;

import common.ServiceRequest;

import components.TraceTaskRunner;

import consent.ConsentPurpose;
import consent.ConsentValue;

import java.util.concurrent.TimeUnit;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.NestedMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import provider.ContextProvider;

import views.WindowInsetsWrapper;

/**
 * Does what a caller of this code does, once for each role, and prints each result. It asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 looks up a Context and applies the lambda to it, so the value joins the package
        // name with ":1.0".
        TracedValueProvider version = new TracedValueProvider("app-core", (ContextProvider) c -> c.getPackageName() + ":1.0", 0);
        // Mode 1 runs the inner provider inside a trace section named "build". The lookup ignores
        // the type and always returns the context, so the inner mode-0 step gets the context it
        // needs.
        System.out.println("library version, traced: " + new TracedValueProvider("build", new TraceTaskRunner(version), 1).createValue(type -> context));

        TaggedHolder consent = new TaggedHolder(28);
        consent.setConsentValue(ConsentPurpose.AD_STORAGE, ConsentValue.API);
        // Code -10 sets ANALYTICS_STORAGE to MANIFEST, matching the table that ConsentTest checks.
        consent.setConsentFromCode(ConsentPurpose.ANALYTICS_STORAGE, -10);
        // parseConsentString rebuilds a holder from the written text, so both halves should print
        // the same string.
        System.out.println("consent: " + consent + ", parsed back " + TaggedHolder.parseConsentString(consent.toString()) + ", status of '1' " + TaggedHolder.fromCharCode("1").value);

        TaggedHolder builder = new TaggedHolder(ClipData.newPlainText("note", "hello"), ContentInfo.SOURCE_APP);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        System.out.println("content: " + builder.buildContent().compat);

        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel();
        MenuItemModel item = new MenuItemModel();
        new NestedMenu(root, item);
        popup.showingMenus.add(new MenuEntry(root));
        // The hover is not acted on at once; nothing changes until the looper reaches the delay.
        new TaggedHolder(0, popup).scheduleMenuShow(root, item);
        // Idling exactly 200 ms reaches the delay that MenuTest measures, so the printed count
        // includes root and any submenu the hover opened.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        System.out.println("menus: " + popup.showingMenus.size() + " showing after the hover");

        CoordinatorLayout layout = new CoordinatorLayout(context);
        // Insets with a 24-pixel top inset and no other sides are passed to the same layout
        // through the holder's insets role.
        new TaggedHolder(0, layout).onApplyWindowInsets(layout, new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()));
        System.out.println("insets: top " + layout.o.getTopInset() + ", draws " + !layout.willNotDraw());

        // The client's handler runs on the main looper, so any failure message stays queued until
        // the looper is idled.
        ServiceClient client = new ServiceClient(context, new Handler(Looper.getMainLooper()), 1);
        RecordingServiceBroker broker = new RecordingServiceBroker();
        client.broker = broker;
        // Status 0 is success, and a broker is bound, so the holder sends one request to the
        // recording broker; the print reads that first recorded request.
        new TaggedHolder(0, client).handleServiceRequest(new ServiceRequest(0));
        System.out.println("service request sent for " + broker.requests.get(0).callingPackage);

        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        animator.start();
        // Ending a running animator jumps it to its end value, which is 10 here.
        new TaggedHolder(13, animator).endAnimation();
        // The remaining holders are built only to print their values, and the last one prints
        // through its own toString.
        System.out.println("roles: animator ended at " + animator.getAnimatedValue() + ", preferences " + new TaggedHolder(context).value + ", containers " + new TaggedHolder(4).value + " " + new TaggedHolder(7).value + ", tag " + new TaggedHolder(6, "name"));
    }
}
