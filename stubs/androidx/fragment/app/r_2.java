/* Stand-in for the minified androidx r_2: its h runs the pending layout pass with I(). */
package androidx.fragment.app;

public class r_2 {
    public final LayoutHost h = new LayoutHost();

    public static class LayoutHost {
        public boolean ran;

        public void I() {
            this.ran = true;
        }
    }
}
