package p6;

import android.os.Handler;

/** Runs its work through a Handler. */
public final class HandlerDispatcher {
    public final Handler k;

    public HandlerDispatcher(Handler k) {
        this.k = k;
    }
}
