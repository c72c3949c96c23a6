package util;

public final class Utils {
    private Utils() {
    }

    /** Appends a, then b, and returns the text. */
    public static String concat(StringBuilder sb, String a, String b) {
        // sb keeps its earlier text; the result includes it, and sb stays changed.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
