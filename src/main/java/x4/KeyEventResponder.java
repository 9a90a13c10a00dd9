package x4;

import android.view.KeyEvent;

/** Responds to key events; callback is told whether each was handled. */
public interface KeyEventResponder {
    void a(KeyEvent event, g0.KeyEventHandledCallback callback);
}
