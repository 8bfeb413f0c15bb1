/*
 * Implements IRemoteService with no behavior: each int method ignores its argument and returns 0
 * without throwing, and asBinder returns null, so an instance can be passed wherever an
 * IRemoteService is expected.
 */
package quadaNia.ipc.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import remote.ipc.stubs.IRemoteService;

public class NullBinderStub implements IRemoteService {

    @Override
    public IBinder asBinder() {
        // Callers needing a real binder, for example to transact or link to its death, get null
        // here.
        return null;
    }

    @Override
    public int queryByKey(int key) throws RemoteException {
        return 0;
    }

    @Override
    public int setEnabled(boolean enabled) throws RemoteException {
        return 0;
    }

    @Override
    public int queryProcess(int pid) throws RemoteException {
        return 0;
    }

    @Override
    public int queryStatus() throws RemoteException {
        return 0;
    }

    @Override
    public int reportReason(int reason) throws RemoteException {
        return 0;
    }
}
