/*
 * A value object for a resolution, a crop rectangle and a rotation; equals and hashCode compare
 * all three by value, so equal infos work alike as map or set keys.
 */
package camera.impl;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** A chosen resolution, crop rectangle and rotation, compared by value. */
public final class ResolutionInfo {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        // Rect is mutable, so it is copied; later changes to the caller's rectangle cannot alter
        // this info or its hash.
        this.cropRect = new Rect(cropRect);
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo other = (ResolutionInfo) obj;
        // Rect.equals compares the four edges, so two separate Rect objects with the same bounds
        // count as equal here.
        return resolution.equals(other.resolution) && cropRect.equals(other.cropRect)
                && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + ", cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
