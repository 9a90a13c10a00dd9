package n5;

/** An error of the plugin API: code, message and details. */
public class PluginError extends RuntimeException {
    public final String i;
    public final String j;
    public final Object k;

    public PluginError(String code, String message, Object details) {
        super(message);
        this.i = code;
        this.j = message;
        this.k = details;
    }
}
