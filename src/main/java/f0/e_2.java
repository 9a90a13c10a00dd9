package f0;

import camera.impl.m1_2;

/** The failure of the capture request with id a. */
public class e_2 {
    public final int a;
    public final m1_2 b;

    public e_2(int requestId, m1_2 exception) {
        this.a = requestId;
        this.b = exception;
    }
}
