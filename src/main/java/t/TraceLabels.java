package t;

/** Trace labels. */
public final class TraceLabels {
    private TraceLabels() {
    }

    /** A label for the camera, short enough to take a suffix within Trace's 127 characters. */
    public static String forCamera(String cameraId) {
        String label = "Camera-" + cameraId;
        return label.length() > 100 ? label.substring(0, 100) : label;
    }
}
