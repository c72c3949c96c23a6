/*
 * Immutable pair of a library name and a version string, with equality, hashing and a text form
 * built from both fields; the version must be non-null while the name may be null.
 */
package app.core;

import util.Utils;

import java.util.Objects;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked; a null library name is accepted and compared null-safely.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) o;
        // Names go through Objects.equals so two null names match; the version can use plain
        // equals because the constructor rejects null.
        return Objects.equals(this.libraryName, libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0; the int product may overflow and wrap, which only changes the
        // bit pattern of the hash.
        return ((Objects.hashCode(this.libraryName) ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // The builder is handed to Utils.concat together with the version and the closing brace.
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return Utils.concat(sb, this.version, "}");
    }
}
