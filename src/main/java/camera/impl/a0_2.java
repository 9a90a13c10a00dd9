package camera.impl;

/** Holds the surface processor node i. */
public class a0_2 {
    public q0.e_2 i;
}
