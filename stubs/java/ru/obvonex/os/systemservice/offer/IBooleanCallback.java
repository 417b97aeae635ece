/*
 * Stand-in for the offer service callback ru.obvonex.os.systemservice.offer.IBooleanCallback (an AIDL
 * interface of the vendor's system service, not served by any registry). Written in the form the
 * AIDL tool generates: the interface, Stub (asInterface/onTransact) and Proxy. onSuccess(answer) with
 * the service's yes/no answer, onError(message) when it cannot answer.
 */
package ru.obvonex.os.systemservice.offer;

public interface IBooleanCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.obvonex.os.systemservice.offer.IBooleanCallback {
        private static final java.lang.String DESCRIPTOR = "ru.obvonex.os.systemservice.offer.IBooleanCallback";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.obvonex.os.systemservice.offer.IBooleanCallback interface,
         * generating a proxy if needed.
         */
        public static ru.obvonex.os.systemservice.offer.IBooleanCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.obvonex.os.systemservice.offer.IBooleanCallback))) {
                return ((ru.obvonex.os.systemservice.offer.IBooleanCallback) iin);
            }
            return new ru.obvonex.os.systemservice.offer.IBooleanCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.onSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ru.obvonex.os.systemservice.offer.IBooleanCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(boolean result) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((result) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(java.lang.String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onSuccess(boolean result) throws android.os.RemoteException;

    public void onError(java.lang.String msg) throws android.os.RemoteException;

}
