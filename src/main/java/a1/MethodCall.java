package a1;

import java.util.Map;

import org.json.JSONObject;

/** A method call: its name and its arguments. */
public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null; the arguments must be a Map or a JSONObject. */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).get(key);
        }
        return ((JSONObject) arguments).opt(key);
    }
}
