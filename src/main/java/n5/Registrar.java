package n5;

/** The plugin's registrar; c keeps the instances by identifier. */
public class Registrar {
    public final InstanceManager c = new InstanceManager();
}
