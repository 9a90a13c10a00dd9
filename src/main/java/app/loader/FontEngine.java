package app.loader;

import android.graphics.Typeface;

/** Keeps the platform default typeface once it has been loaded. */
public class FontEngine {
    public Typeface defaultTypeface;

    public synchronized void prefetchDefaultFontManager() {
        if (defaultTypeface == null) {
            defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }
}
