/*
 * Checks holder roles that act on the object they hold: ending an animator or a transition,
 * running a layout pass, and rejecting null text fields with a message that names the parameter.
 */
package app.core;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.N_2;
import androidx.fragment.app.r_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
    @Test
    public void endAnimationAndLayoutPassReachTheHeldObject() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.start();
        // The animator was given 1000 ms, so only an explicit end explains it stopping at once
        // with its final value 1.
        new TaggedHolder(13, animator).endAnimation();
        assertFalse(animator.isRunning());
        assertEquals(1f, (float) animator.getAnimatedValue(), 0f);
        N_2 transition = new N_2();
        // endAnimation also works when the held object is not an animator; the test reads the
        // ended flag afterwards.
        new TaggedHolder(0, transition).endAnimation();
        assertTrue(transition.ended);
        r_2 host = new r_2();
        // requestLayoutPass reaches the held host, and the test then reads the flag that the pass
        // sets.
        new TaggedHolder(0, host).requestLayoutPass();
        assertTrue(host.h.ran);
    }

    @Test
    public void textFieldsRefuseNull() {
        // Casting null picks the constructor overload, so each message can be checked against the
        // parameter it names.
        assertEquals("editText cannot be null", assertThrows(NullPointerException.class, () -> new TaggedHolder((EditText) null)).getMessage());
        assertEquals("textView cannot be null", assertThrows(NullPointerException.class, () -> new TaggedHolder((TextView) null)).getMessage());
    }
}
