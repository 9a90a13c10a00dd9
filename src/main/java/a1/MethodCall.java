package a1;

import java.util.Map;

import org.json.JSONObject;

/** A method call: its name j and its arguments k. */
public class MethodCall {
    public final String j;
    public final Object k;

    public MethodCall(String method, Object arguments) {
        this.j = method;
        this.k = arguments;
    }

    /** The named argument, or null; the arguments must be a Map or a JSONObject. */
    public Object K(String key) {
        if (k == null) {
            return null;
        }
        if (k instanceof Map) {
            return ((Map<?, ?>) k).get(key);
        }
        return ((JSONObject) k).opt(key);
    }
}
