package h5;

/** A location request: j is the method result to answer. */
public class j_2 {
    public k_2 j;
}
