package q3;

import com.google.android.gms.common.api.Status;

/** A failure carrying its status a. */
public class d_2 extends Exception {
    public final Status a;

    public d_2(Status a) {
        this.a = a;
    }
}
