package u1;

import android.graphics.Typeface;

/** A font load result: typeface a, status b (0 success). */
public class f_2 {
    public Typeface a;
    public int b;
}
