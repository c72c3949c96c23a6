/*
 * Holds the provider of built content; callers read it through compat.
 */
package views;

public final class ContentInfoWrapper {
    public final ContentInfoProvider compat;

    public ContentInfoWrapper(ContentInfoProvider compat) {
        this.compat = compat;
    }
}
