package components;

/**
 * A registered component whose factory runs inside a trace section.
 */
public final class TraceTaskRunner {
    /**
     * Runs inside the trace section; if it throws, the section is still closed.
     */
    public final TraceTask factory;

    public TraceTaskRunner(TraceTask factory) {
        this.factory = factory;
    }
}
