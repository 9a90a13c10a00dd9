package g3;

/** Told that getting the location failed, with a code of app.camera.y_2. */
public interface f_2 {
    void onError(int code);
}
