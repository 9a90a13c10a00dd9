/*
 * Checks that NoOpCaptureCallback, used as a CaptureFeatureControl, still gives false from a, d
 * and e and null from h after f and g receive true.
 */
package app.camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class NoOpCaptureCallbackTest {
    @Test
    public void answersFalseAndNullWhateverIsSet() {
        CaptureFeatureControl control = new NoOpCaptureCallback();
        control.f(true);
        control.g(true);
        assertFalse(control.a(null, null));
        assertFalse(control.d());
        assertFalse(control.e());
        assertNull(control.h());
    }
}
