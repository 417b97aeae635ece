/*
 * Stand-in for the offer service callback ru.obvonex.os.systemservice.offer.IOfferInfoCallback (an
 * AIDL interface of the vendor's system service, not served by any registry). Written in the form the
 * AIDL tool generates: the interface, Stub (asInterface/onTransact) and Proxy. onSuccess(offerInfo)
 * with the offer (the OfferInfo parcelable of the sources), onError(message) when there is none.
 */
package ru.obvonex.os.systemservice.offer;

public interface IOfferInfoCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.obvonex.os.systemservice.offer.IOfferInfoCallback {
        private static final java.lang.String DESCRIPTOR = "ru.obvonex.os.systemservice.offer.IOfferInfoCallback";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.obvonex.os.systemservice.offer.IOfferInfoCallback interface,
         * generating a proxy if needed.
         */
        public static ru.obvonex.os.systemservice.offer.IOfferInfoCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.obvonex.os.systemservice.offer.IOfferInfoCallback))) {
                return ((ru.obvonex.os.systemservice.offer.IOfferInfoCallback) iin);
            }
            return new ru.obvonex.os.systemservice.offer.IOfferInfoCallback.Stub.Proxy(obj);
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
                    ru.obvonex.os.systemservice.offer.OfferInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = ru.obvonex.os.systemservice.offer.OfferInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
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

        private static class Proxy implements ru.obvonex.os.systemservice.offer.IOfferInfoCallback {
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
            public void onSuccess(ru.obvonex.os.systemservice.offer.OfferInfo offerInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((offerInfo != null)) {
                        _data.writeInt(1);
                        offerInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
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

    public void onSuccess(ru.obvonex.os.systemservice.offer.OfferInfo offerInfo) throws android.os.RemoteException;

    public void onError(java.lang.String msg) throws android.os.RemoteException;

}
