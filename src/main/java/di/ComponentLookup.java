package di;

/**
 * Returns Object, so callers cast to the type they asked for.
 */
public interface ComponentLookup {
    /** The instance registered for the type. */
    Object get(Class type);
}
