package q;

/** Holds the session state callbacks a. */
public class j_2 {
    public n6.d_2 a;
}
