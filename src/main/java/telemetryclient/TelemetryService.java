package telemetryclient;

import android.os.IBinder;

/** The remote telemetry service: one-way transaction 1 on remote records a record. */
public class TelemetryService {
    public final String descriptor;
    public final IBinder remote;

    public TelemetryService(String descriptor, IBinder remote) {
        this.descriptor = descriptor;
        this.remote = remote;
    }
}
