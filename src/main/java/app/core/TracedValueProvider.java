/*
 * Produces a component value from a ComponentLookup in one of two ways, chosen by mode. Mode 0
 * builds a LibraryVersion named by traceName, whose version the delegate extracts from the
 * looked-up Context. Any other mode runs the delegate's factory inside a trace section named
 * traceName.
 */
package app.core;

import provider.ContextProvider;

import components.TraceTask;
import components.TraceTaskRunner;

import di.ComponentLookup;

import android.content.Context;
import android.os.Trace;

public final class TracedValueProvider implements TraceTask {
    public final int mode;
    public final String traceName;
    public final Object delegate;

    public TracedValueProvider(String traceName, Object delegate, int mode) {
        this.mode = mode;
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object createValue(ComponentLookup componentLookup) {
        switch (this.mode) {
            case 0:
                return new LibraryVersion(this.traceName, ((ContextProvider) this.delegate).extractVersion((Context) componentLookup.get(Context.class)));
            default:
                TraceTaskRunner traceTaskRunner = (TraceTaskRunner) this.delegate;
                // The wrapped factory runs inside its own trace section
                try {
                    Trace.beginSection(this.traceName);
                    return traceTaskRunner.factory.createValue(componentLookup);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
