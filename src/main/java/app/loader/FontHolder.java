package app.loader;

/** Holds the loader whose engine warms up the fonts. */
public class FontHolder {
    public Loader manager;
}
