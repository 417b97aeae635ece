/*
 * Stand-in for the device OS service interface ru.obvonex.os.systemservice.IPackageDisableAidl (an
 * AIDL interface of the vendor's system service, bound with the action "AIDLDisablePackage"; not
 * served by any registry). Written in the form the AIDL tool generates: the interface, Stub
 * (asInterface/onTransact) and Proxy. toggleSigmaPackages(callback, show) shows (true) or hides
 * (false) the vendor's legacy apps and answers through the callback. PackageDisableService beside it
 * is the stand-in service.
 */
package ru.obvonex.os.systemservice;

public interface IPackageDisableAidl extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.obvonex.os.systemservice.IPackageDisableAidl {
        private static final java.lang.String DESCRIPTOR = "ru.obvonex.os.systemservice.IPackageDisableAidl";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.obvonex.os.systemservice.IPackageDisableAidl interface,
         * generating a proxy if needed.
         */
        public static ru.obvonex.os.systemservice.IPackageDisableAidl asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.obvonex.os.systemservice.IPackageDisableAidl))) {
                return ((ru.obvonex.os.systemservice.IPackageDisableAidl) iin);
            }
            return new ru.obvonex.os.systemservice.IPackageDisableAidl.Stub.Proxy(obj);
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
                case TRANSACTION_toggleSigmaPackages: {
                    data.enforceInterface(descriptor);
                    ru.obvonex.os.systemservice.ISimpleCallback _arg0;
                    _arg0 = ru.obvonex.os.systemservice.ISimpleCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.toggleSigmaPackages(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ru.obvonex.os.systemservice.IPackageDisableAidl {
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
            public void toggleSigmaPackages(ru.obvonex.os.systemservice.ISimpleCallback callback, boolean show) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    _data.writeInt(((show) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_toggleSigmaPackages, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_toggleSigmaPackages = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void toggleSigmaPackages(ru.obvonex.os.systemservice.ISimpleCallback callback, boolean show) throws android.os.RemoteException;

}
