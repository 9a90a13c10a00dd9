package p6;

import android.os.Handler;

/** Runs its work through a Handler. */
public final class d_2 {
    public final Handler k;

    public d_2(Handler k) {
        this.k = k;
    }
}
