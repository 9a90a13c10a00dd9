package m;

/** Owner of a listener holder. */
public final class g_2 {
    public final e_2 b = new e_2();
}
