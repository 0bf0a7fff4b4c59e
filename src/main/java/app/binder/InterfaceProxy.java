package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract proxy converter for interface to binder.
 */
public abstract class InterfaceProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected InterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Obtain a {@link Parcel} object to use for the Interface queries, with the
     * appropriate interface token written.
     */
    protected final Parcel newParcelWithToken() {
        // The token must be the first thing in the parcel, because the stub checks it before
        // reading any argument.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Performs a "transact" IO with the remote, synchronously waiting for it to return and propagating
     * Remote Exceptions. Recycles both {@link Parcel} objects passed to it.
     */
    protected final void transactAndReadException(int code, Parcel parcel) throws RemoteException {
        // The caller hands over ownership of parcel. Both parcels are recycled even when transact
        // or readException throws, so neither may be used afterwards.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            // Rethrows an exception the remote wrote into the reply.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends a one-way transaction with code 1, whatever {@code code} is, and recycles the parcel.
     */
    protected final void transactOneway(int code, Parcel parcel) {
        try {
            try {
                int flags = IBinder.FLAG_ONEWAY;

                // A one-way call returns without waiting and has no reply parcel, so null is
                // passed.
                remote.transact(1, parcel, null, flags);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // Lets RemoteException and any other throwable escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
