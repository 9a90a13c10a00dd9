package r0;

import java.util.concurrent.atomic.AtomicBoolean;

/** A dual surface processor node; its released flag is read as g. */
public class d_2 extends q0.e_2 {
    public final AtomicBoolean g = e;
}
