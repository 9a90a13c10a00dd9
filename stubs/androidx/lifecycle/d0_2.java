// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: started and resumed counts, pause and
// stop sent, and its registry.
package androidx.lifecycle;

public class d0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final s_2 f = new s_2();
}
