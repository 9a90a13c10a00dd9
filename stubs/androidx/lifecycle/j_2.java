// Stand-in for AndroidX Lifecycle's Lifecycle.Event (the two events the app sends).
package androidx.lifecycle;

public enum j_2 {
    ON_PAUSE,
    ON_STOP
}
