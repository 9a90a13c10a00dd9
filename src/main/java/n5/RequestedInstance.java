package n5;

/** An instance Dart asked for, holding the API it calls back. */
public class RequestedInstance {
    public final PluginApi api;

    public RequestedInstance(PluginApi api) {
        this.api = api;
    }
}
