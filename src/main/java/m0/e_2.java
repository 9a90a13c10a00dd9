package m0;

import g0.d3;

/** A pair of configs. */
public final class e_2 {
    public final d3 a;
    public final d3 b;

    public e_2(d3 a, d3 b) {
        this.a = a;
        this.b = b;
    }
}
