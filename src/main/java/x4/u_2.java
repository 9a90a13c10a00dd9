package x4;

import android.view.KeyEvent;

/** Responds to key events; callback is told whether each was handled. */
public interface u_2 {
    void a(KeyEvent event, g0.t0_2 callback);
}
