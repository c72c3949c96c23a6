/*
 * Checks the traced value provider. Mode 0 looks up the Context and wraps the extracted string in
 * a LibraryVersion under the given name. Other modes run a wrapped factory inside a trace section
 * named after the provider and close it even when the factory throws. The file also checks
 * LibraryVersion's value equality and its text form.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;

import components.TraceTask;
import components.TraceTaskRunner;

import di.ComponentLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import provider.ContextProvider;

@RunWith(RobolectricTestRunner.class)
public class TracedValueProviderTest {
    @Test
    public void modeZeroReadsTheVersionFromTheLookedUpContext() {
        Context context = RuntimeEnvironment.getApplication();
        // The lookup answers only for Context, so mode 0 must ask for exactly that type.
        ComponentLookup lookup = type -> type == Context.class ? context : null;
        ContextProvider extractor = c -> c.getPackageName() + ":1.0";
        Object value = new TracedValueProvider("lib", extractor, 0).createValue(lookup);
        assertEquals(new LibraryVersion("lib", context.getPackageName() + ":1.0"), value);
    }

    @Test
    public void otherModesRunTheFactoryInsideATraceSection() {
        // The factory returns the innermost open trace section, which must carry the provider's
        // name.
        TraceTask inner = lookup -> ShadowTrace.getCurrentSections().peekLast();
        assertEquals("build", new TracedValueProvider("build", new TraceTaskRunner(inner), 1).createValue(null));
        TraceTask failing = lookup -> {
            throw new IllegalStateException();
        };
        TracedValueProvider provider = new TracedValueProvider("fail", new TraceTaskRunner(failing), 1);
        // The factory's exception reaches the caller unchanged.
        assertThrows(IllegalStateException.class, () -> provider.createValue(null));
        // The section was closed even though the factory threw, so no trace section is left open.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void libraryVersionComparesNameAndVersion() {
        LibraryVersion version = new LibraryVersion("lib", "1.0");
        assertEquals(version, new LibraryVersion("lib", "1.0"));
        // Equal objects must give equal hash codes.
        assertEquals(version.hashCode(), new LibraryVersion("lib", "1.0").hashCode());
        assertNotEquals(version, new LibraryVersion("lib", "2.0"));
        assertEquals("LibraryVersion{libraryName=lib, version=1.0}", version.toString());
        // A null version is rejected when the object is constructed.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("lib", null));
    }
}
