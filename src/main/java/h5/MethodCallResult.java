package h5;

/** The result of a method call: success, not implemented, or error. */
public interface MethodCallResult {
    void a(Object value);

    void b();

    void c(String code, String message, Object details);
}
