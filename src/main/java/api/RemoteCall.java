package api;

import android.os.RemoteException;

/** A call made on a connected client; completion is ended when the call is done. */
public interface RemoteCall {
    void accept(Object client, Object completion) throws RemoteException;
}
