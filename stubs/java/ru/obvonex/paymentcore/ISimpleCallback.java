/*
 * Stand-in for ISimpleCallback of the payment core service (ru.obvonex.paymentcore, an AIDL
 * interface of the vendor's payment app, not served by any registry). Generated from an .aidl
 * file written from the calls in ru/zenlalio/terminal/domain/sigmapay (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package ru.obvonex.paymentcore;
public interface ISimpleCallback extends android.os.IInterface
{
  /** Default implementation for ISimpleCallback. */
  public static class Default implements ru.obvonex.paymentcore.ISimpleCallback
  {
    @Override public void onSuccess() throws android.os.RemoteException
    {
    }
    @Override public void onFail(int code, java.lang.String description) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.obvonex.paymentcore.ISimpleCallback
  {
    private static final java.lang.String DESCRIPTOR = "ru.obvonex.paymentcore.ISimpleCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.obvonex.paymentcore.ISimpleCallback interface,
     * generating a proxy if needed.
     */
    public static ru.obvonex.paymentcore.ISimpleCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.obvonex.paymentcore.ISimpleCallback))) {
        return ((ru.obvonex.paymentcore.ISimpleCallback)iin);
      }
      return new ru.obvonex.paymentcore.ISimpleCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onSuccess:
        {
          data.enforceInterface(descriptor);
          this.onSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFail:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onFail(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.obvonex.paymentcore.ISimpleCallback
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
      @Override public void onSuccess() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSuccess();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFail(int code, java.lang.String description) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          _data.writeString(description);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFail(code, description);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static ru.obvonex.paymentcore.ISimpleCallback sDefaultImpl;
    }
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(ru.obvonex.paymentcore.ISimpleCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ru.obvonex.paymentcore.ISimpleCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onSuccess() throws android.os.RemoteException;
  public void onFail(int code, java.lang.String description) throws android.os.RemoteException;
}
