package p3;

/** The shared instance c. */
public class d_2 {
    public static final d_2 c = new d_2();
}
