package g3;

/** Told that getting the location failed, with a code of app.camera.LocationErrors. */
public interface LocationErrorCallback {
    void onError(int code);
}
