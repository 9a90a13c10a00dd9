package q3;

import com.google.android.gms.common.api.Status;

/** A failure carrying its status a. */
public class StatusException extends Exception {
    public final Status a;

    public StatusException(Status a) {
        this.a = a;
    }
}
