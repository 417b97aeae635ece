/*
 * Stand-in for the device OS offer service interface ru.obvonex.os.systemservice.offer.IOfferManager
 * (an AIDL interface of the vendor's system service, bound with the action
 * "ru.obvonex.os.systemservice.action.ACTION_REQUEST_OFFER"; not served by any registry). Written in
 * the form the AIDL tool generates: the interface, Stub (asInterface/onTransact) and Proxy.
 * confirmOffer records that the user accepted the offer, fetchOfferInfo answers the offer's text,
 * hasConfirmedOffer answers whether it was accepted. OfferManagerService beside it is the stand-in
 * service.
 */
package ru.obvonex.os.systemservice.offer;

public interface IOfferManager extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ru.obvonex.os.systemservice.offer.IOfferManager {
        private static final java.lang.String DESCRIPTOR = "ru.obvonex.os.systemservice.offer.IOfferManager";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.obvonex.os.systemservice.offer.IOfferManager interface,
         * generating a proxy if needed.
         */
        public static ru.obvonex.os.systemservice.offer.IOfferManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.obvonex.os.systemservice.offer.IOfferManager))) {
                return ((ru.obvonex.os.systemservice.offer.IOfferManager) iin);
            }
            return new ru.obvonex.os.systemservice.offer.IOfferManager.Stub.Proxy(obj);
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
                case TRANSACTION_confirmOffer: {
                    data.enforceInterface(descriptor);
                    ru.obvonex.os.systemservice.offer.ISimpleCallback _arg0;
                    _arg0 = ru.obvonex.os.systemservice.offer.ISimpleCallback.Stub.asInterface(data.readStrongBinder());
                    this.confirmOffer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fetchOfferInfo: {
                    data.enforceInterface(descriptor);
                    ru.obvonex.os.systemservice.offer.IOfferInfoCallback _arg0;
                    _arg0 = ru.obvonex.os.systemservice.offer.IOfferInfoCallback.Stub.asInterface(data.readStrongBinder());
                    this.fetchOfferInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hasConfirmedOffer: {
                    data.enforceInterface(descriptor);
                    ru.obvonex.os.systemservice.offer.IBooleanCallback _arg0;
                    _arg0 = ru.obvonex.os.systemservice.offer.IBooleanCallback.Stub.asInterface(data.readStrongBinder());
                    this.hasConfirmedOffer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ru.obvonex.os.systemservice.offer.IOfferManager {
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
            public void confirmOffer(ru.obvonex.os.systemservice.offer.ISimpleCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_confirmOffer, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void fetchOfferInfo(ru.obvonex.os.systemservice.offer.IOfferInfoCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_fetchOfferInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hasConfirmedOffer(ru.obvonex.os.systemservice.offer.IBooleanCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_hasConfirmedOffer, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_confirmOffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_fetchOfferInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_hasConfirmedOffer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void confirmOffer(ru.obvonex.os.systemservice.offer.ISimpleCallback callback) throws android.os.RemoteException;

    public void fetchOfferInfo(ru.obvonex.os.systemservice.offer.IOfferInfoCallback callback) throws android.os.RemoteException;

    public void hasConfirmedOffer(ru.obvonex.os.systemservice.offer.IBooleanCallback callback) throws android.os.RemoteException;

}
