// Stand-in for Flutter's platform-views controller: d(boolean) is its end-of-frame step; it only
// keeps the value.
package io.flutter.plugin.platform;

public class h_2 {
    public boolean last;

    public void d(boolean value) {
        last = value;
    }
}
