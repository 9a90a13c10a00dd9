package n5;

/** A plugin API and the registrar it registers instances with. */
public class PluginApi {
    public Registrar registrar;
}
