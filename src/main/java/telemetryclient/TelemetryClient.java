package telemetryclient;

import android.os.DeadObjectException;

public class TelemetryClient {
    /** The connected remote service, null while disconnected. */
    public TelemetryService service;

    public Object q() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
