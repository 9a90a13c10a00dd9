package u1;

import android.graphics.Typeface;

/** A font load result: typeface a, status b (0 success). */
public class FontLoadResult {
    public Typeface a;
    public int b;
}
