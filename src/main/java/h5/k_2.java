package h5;

/** The result of a method call: success, not implemented, or error. */
public interface k_2 {
    void a(Object value);

    void b();

    void c(String code, String message, Object details);
}
