/* Stand-in for the minified androidx N_2: a running transition that a() ends. */
package androidx.fragment.app;

public class N_2 {
    public boolean ended;

    public void a() {
        this.ended = true;
    }
}
