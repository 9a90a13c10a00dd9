package h5;

/** The result of a method call: success, not implemented, or error. */
public interface MethodCallResult {
    void success(Object value);

    void notImplemented();

    void error(String code, String message, Object details);
}
