/*
 * Stand-in for IKeyValueReceiver of the payment core service (ru.obvonex.paymentcore, an AIDL
 * interface of the vendor's payment app, not served by any registry). Generated from an .aidl
 * file written from the calls in ru/zenlalio/terminal/domain/sigmapay (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package ru.obvonex.paymentcore;
public interface IKeyValueReceiver extends android.os.IInterface
{
  /** Default implementation for IKeyValueReceiver. */
  public static class Default implements ru.obvonex.paymentcore.IKeyValueReceiver
  {
    @Override public void onReceive(ru.obvonex.paymentcore.IKeyValueStorage keyValueStorage) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.obvonex.paymentcore.IKeyValueReceiver
  {
    private static final java.lang.String DESCRIPTOR = "ru.obvonex.paymentcore.IKeyValueReceiver";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.obvonex.paymentcore.IKeyValueReceiver interface,
     * generating a proxy if needed.
     */
    public static ru.obvonex.paymentcore.IKeyValueReceiver asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.obvonex.paymentcore.IKeyValueReceiver))) {
        return ((ru.obvonex.paymentcore.IKeyValueReceiver)iin);
      }
      return new ru.obvonex.paymentcore.IKeyValueReceiver.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onReceive:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.IKeyValueStorage _arg0;
          _arg0 = ru.obvonex.paymentcore.IKeyValueStorage.Stub.asInterface(data.readStrongBinder());
          this.onReceive(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.obvonex.paymentcore.IKeyValueReceiver
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onReceive(ru.obvonex.paymentcore.IKeyValueStorage keyValueStorage) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((keyValueStorage!=null))?(keyValueStorage.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReceive, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onReceive(keyValueStorage);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static ru.obvonex.paymentcore.IKeyValueReceiver sDefaultImpl;
    }
    static final int TRANSACTION_onReceive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(ru.obvonex.paymentcore.IKeyValueReceiver impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ru.obvonex.paymentcore.IKeyValueReceiver getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onReceive(ru.obvonex.paymentcore.IKeyValueStorage keyValueStorage) throws android.os.RemoteException;
}
