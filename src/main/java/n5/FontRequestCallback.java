package n5;

import android.graphics.Typeface;

/** Told how a font request ended. */
public interface FontRequestCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
