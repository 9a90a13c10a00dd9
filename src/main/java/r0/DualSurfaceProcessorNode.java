package r0;

import java.util.concurrent.atomic.AtomicBoolean;

/** A dual surface processor node; its released flag is read as g. */
public class DualSurfaceProcessorNode extends q0.SurfaceProcessorNode {
    public final AtomicBoolean g = e;
}
