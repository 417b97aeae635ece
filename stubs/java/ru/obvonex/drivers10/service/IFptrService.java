/*
 * Stand-in for the fiscal printer driver service interface (ru.obvonex.drivers10.service, an AIDL
 * interface of the vendor's driver app, not served by any registry). Written in the form the AIDL
 * tool generates: the interface, Stub (asInterface/onTransact) and Proxy. Only the called method
 * proccesJson(String): String (a JSON task in, the JSON answer out) is declared.
 */
package ru.obvonex.drivers10.service;

public interface IFptrService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.obvonex.drivers10.service.IFptrService {
        private static final java.lang.String DESCRIPTOR = "ru.obvonex.drivers10.service.IFptrService";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.obvonex.drivers10.service.IFptrService interface,
         * generating a proxy if needed.
         */
        public static ru.obvonex.drivers10.service.IFptrService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.obvonex.drivers10.service.IFptrService))) {
                return ((ru.obvonex.drivers10.service.IFptrService) iin);
            }
            return new ru.obvonex.drivers10.service.IFptrService.Stub.Proxy(obj);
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
                case TRANSACTION_proccesJson: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.proccesJson(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ru.obvonex.drivers10.service.IFptrService {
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
            public java.lang.String proccesJson(java.lang.String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(Stub.TRANSACTION_proccesJson, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_proccesJson = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public java.lang.String proccesJson(java.lang.String json) throws android.os.RemoteException;
}
