/*
 * Base class for a Binder service object that registers itself under the given interface
 * descriptor and sends incoming calls to dispatchTransaction. Call codes up to
 * LAST_CALL_TRANSACTION must carry a matching interface token, which is checked before dispatch.
 * Higher system codes go to Binder's own handling first and reach dispatchTransaction only when
 * that handling returns false.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract stub converter for interface to binder.
 */
public abstract class InterfaceStub extends Binder implements IInterface {

    protected InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
