package y6;

import g0.ReleasableCamera;
import g0.CameraRepository;

/** Kind 1: camera b of repository a is released; the last one completes the deinit future. */
public class CameraReleasedTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public CameraReleasedTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        CameraRepository repository = (CameraRepository) a;
        synchronized (repository.a) {
            repository.c.remove((ReleasableCamera) b);
            if (repository.c.isEmpty()) {
                repository.e.a(null);
                repository.e = null;
                repository.d = null;
            }
        }
    }
}
