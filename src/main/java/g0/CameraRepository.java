package g0;

import concurrent.PendingFuture;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The camera repository: b the cameras by id, c those being released, d the deinit future and e its completer. */
public class CameraRepository {
    public final Object a = new Object();
    public final Map<String, ReleasableCamera> b = new HashMap<>();
    public final Set<ReleasableCamera> c = new HashSet<>();
    public PendingFuture d;
    public k1.Completer e;
}
