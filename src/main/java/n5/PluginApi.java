package n5;

/** A plugin API; a_3 is the registrar it registers instances with. */
public class PluginApi {
    public Registrar a_3;
}
