package camera.impl;

import android.graphics.Rect;
import android.util.Size;

/**
 * Two holders are equal when their ResolutionInfos are; hashCode and toString forward to the
 * ResolutionInfo built from the constructor arguments.
 */
public final class ResolutionInfoHolder {
    public final ResolutionInfo info;

    public ResolutionInfoHolder(Size resolution, Rect cropRect, int rotationDegrees) {
        info = new ResolutionInfo(resolution, cropRect, rotationDegrees);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ResolutionInfoHolder && info.equals(((ResolutionInfoHolder) obj).info);
    }

    @Override
    public final int hashCode() {
        return info.hashCode();
    }

    @Override
    public final String toString() {
        return info.toString();
    }
}
