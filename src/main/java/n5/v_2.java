package n5;

/** Takes the result of a call to Dart. */
public interface v_2 {
    void g(t5.g_2 result);
}
