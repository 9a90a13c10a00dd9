package camera.impl;

/** Holds the surface processor node i. */
public class ProcessorNodeHolder {
    public q0.SurfaceProcessorNode i;
}
