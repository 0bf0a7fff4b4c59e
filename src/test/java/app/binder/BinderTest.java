/*
 * Robolectric tests of the InterfaceStub and InterfaceProxy base classes through a small greeter
 * pair. The proxy calls the stub object directly as its IBinder, in one process and with no
 * service. They check that a string argument arrives, that one-way calls arrive too, that an
 * exception the stub writes to the reply is thrown by the proxy, and that a proxy with another
 * descriptor is refused.
 */
package app.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    private static final String DESCRIPTOR = "app.binder.Greeter";

    static class GreeterStub extends InterfaceStub {
        String received;

        GreeterStub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // The token has already been read by this point, so the first read is the name.
            received = data.readString();
            // A one-way call brings no reply, so nothing is written back.
            if (reply != null) {
                if ("fail".equals(received)) {
                    reply.writeException(new IllegalStateException("refused"));
                } else {
                    reply.writeNoException();
                }
            }
            return true;
        }
    }

    static class GreeterProxy extends InterfaceProxy {
        GreeterProxy(android.os.IBinder remote, String descriptor) {
            super(remote, descriptor);
        }

        void greet(String name) throws RemoteException {
            Parcel data = newParcelWithToken();
            data.writeString(name);
            transactAndReadException(1, data);
        }

        void greetOneway(String name) {
            Parcel data = newParcelWithToken();
            data.writeString(name);
            transactOneway(5, data);
        }
    }

    @Test
    public void proxyCallsReachTheStub() throws RemoteException {
        GreeterStub stub = new GreeterStub();
        GreeterProxy proxy = new GreeterProxy(stub, DESCRIPTOR);

        proxy.greet("hello");
        assertEquals("hello", stub.received);
        proxy.greetOneway("later");
        assertEquals("later", stub.received);
        // The IllegalStateException written into the reply is read back and rethrown by the proxy
        // call.
        assertThrows(IllegalStateException.class, () -> proxy.greet("fail"));
    }

    @Test
    public void wrongTokenIsRefused() {
        GreeterStub stub = new GreeterStub();
        assertThrows(SecurityException.class, () -> new GreeterProxy(stub, "other.Descriptor").greet("hi"));
    }
}
