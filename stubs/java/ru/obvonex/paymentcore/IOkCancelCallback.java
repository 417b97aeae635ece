/*
 * Stand-in for IOkCancelCallback of the payment core service (ru.obvonex.paymentcore, an AIDL
 * interface of the vendor's payment app, not served by any registry). Generated from an .aidl
 * file written from the calls in ru/zenlalio/terminal/domain/sigmapay (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package ru.obvonex.paymentcore;
public interface IOkCancelCallback extends android.os.IInterface
{
  /** Default implementation for IOkCancelCallback. */
  public static class Default implements ru.obvonex.paymentcore.IOkCancelCallback
  {
    @Override public void onOk() throws android.os.RemoteException
    {
    }
    @Override public void onCancel() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.obvonex.paymentcore.IOkCancelCallback
  {
    private static final java.lang.String DESCRIPTOR = "ru.obvonex.paymentcore.IOkCancelCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.obvonex.paymentcore.IOkCancelCallback interface,
     * generating a proxy if needed.
     */
    public static ru.obvonex.paymentcore.IOkCancelCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.obvonex.paymentcore.IOkCancelCallback))) {
        return ((ru.obvonex.paymentcore.IOkCancelCallback)iin);
      }
      return new ru.obvonex.paymentcore.IOkCancelCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onOk:
        {
          data.enforceInterface(descriptor);
          this.onOk();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCancel:
        {
          data.enforceInterface(descriptor);
          this.onCancel();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.obvonex.paymentcore.IOkCancelCallback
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
      @Override public void onOk() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onOk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onOk();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCancel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCancel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCancel();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static ru.obvonex.paymentcore.IOkCancelCallback sDefaultImpl;
    }
    static final int TRANSACTION_onOk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(ru.obvonex.paymentcore.IOkCancelCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ru.obvonex.paymentcore.IOkCancelCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onOk() throws android.os.RemoteException;
  public void onCancel() throws android.os.RemoteException;
}
