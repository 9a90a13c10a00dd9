package app.loader;

/** The app's loader; its engine holds the fonts. */
public class Loader {
    public final FontEngine fontManager = new FontEngine();
}
