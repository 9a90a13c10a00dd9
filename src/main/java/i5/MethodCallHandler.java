package i5;

/** Handles the method calls of a channel; answers each through its result. */
public interface MethodCallHandler {
    void onMethodCall(a1.MethodCall call, h5.MethodCallResult result);
}
