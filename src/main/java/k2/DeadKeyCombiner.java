/*
 * Keeps one pending dead-key accent across calls: an accent code point is stored, or folded into
 * the stored one, and the next plain character combines with it and clears it.
 */
package k2;

import android.view.KeyCharacterMap;

/** Combines a dead key (accent) with the character typed after it. */
public class DeadKeyCombiner {
    private int dead;

    public char combine(int codePoint) {
        char c = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            dead = dead != 0 ? KeyCharacterMap.getDeadChar(dead, accent) : accent;
        } else if (dead != 0) {
            int combined = KeyCharacterMap.getDeadChar(dead, codePoint);
            // getDeadChar returns 0 when no combination exists, so the plain character is returned
            // and the accent dropped.
            if (combined > 0) {
                c = (char) combined;
            }
            dead = 0;
        }
        return c;
    }
}
