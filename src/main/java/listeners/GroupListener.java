/*
 * Lets a holder end the animation or transition it wraps.
 */
package listeners;

public interface GroupListener {
    void endAnimation();
}
