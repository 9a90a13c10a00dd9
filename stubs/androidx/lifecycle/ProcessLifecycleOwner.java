// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: started and resumed counts, pause and
// stop sent, and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
