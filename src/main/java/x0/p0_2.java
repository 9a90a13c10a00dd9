package x0;

import android.view.Surface;

/**
 * An encoder session: encoder d, state g (4 once input surface e is ready), and j, which
 * completes with the encoder once it may be released.
 */
public class p0_2 {
    public e1.x_2 d;
    public int g;
    public Surface e;
    public final k1.i_2 j = new k1.i_2();
}
