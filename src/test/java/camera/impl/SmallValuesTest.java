/*
 * Robolectric tests pinning small value rules in the camera code: an image listener that hands
 * nothing on once its owner is closed, resolution holders that compare by value, and retry
 * policies that keep their flags and delay as built and refuse one flag combination.
 */
package camera.impl;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SmallValuesTest {
    @Test
    public void imageListenerHandsOnUntilOwnerCloses() {
        var owner = new ImageOwner(null);
        synchronized (owner.lock) {
            owner.closed = true;
        }
        var queued = new ArrayList<Runnable>();
        // queued::add serves as the executor, so any work handed on would land in the list, and
        // none may once closed is set.
        new ImageReaderListener(owner, queued::add, i -> { }).onImageAvailable(null);
        assertTrue(queued.isEmpty());
    }

    @Test
    public void resolutionHoldersCompareByValue() {
        var crop = new Rect(0, 0, 4, 3);
        var a = new ResolutionInfoHolder(new Size(4, 3), crop, 90);
        var b = new ResolutionInfoHolder(new Size(4, 3), new Rect(crop), 90);
        assertEquals(a, a);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, a.info);
        // Same size and crop but rotation 0 instead of 90 must make the holders unequal.
        assertNotEquals(a, new ResolutionInfoHolder(new Size(4, 3), new Rect(0, 0, 4, 3), 0));
    }

    @Test
    public void retryPoliciesKeepTheirRule() {
        assertTrue(RetryPolicy.RETRY_AFTER_DELAY.shouldRetry);
        assertEquals(500L, RetryPolicy.RETRY_AFTER_DELAY.retryDelayMillis);
        assertFalse(RetryPolicy.NO_RETRY.shouldRetry || RetryPolicy.NO_RETRY.completeWithoutFailure);
        assertTrue(RetryPolicy.COMPLETE_WITHOUT_FAILURE.completeWithoutFailure);
        assertEquals(-1L, new RetryPolicy(true, -1L, false).retryDelayMillis);
        // A policy that both retries and completes without failure is refused, and the message
        // must match exactly.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new RetryPolicy(true, 0L, true));
        assertEquals("shouldRetry must be false when completeWithoutFailure is set to true", e.getMessage());
    }
}
