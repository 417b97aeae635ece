/*
 * Stand-in for TransactionCallback of the SmartSkyPos service client library
 * (com.skytech.smartskyposlib, the AIDL interface of the vendor's payment app
 * com.skytech.smartskypos, not served by any registry). Generated from an .aidl file written from
 * the calls in ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package com.skytech.smartskyposlib;
/**
 * Binder callback with two calls, onStateChanged(state, message) and onQrReading(qr), coded
 * FIRST_CALL_TRANSACTION plus 0 and plus 1. Stub and Proxy must agree on these codes and on
 * argument order. Stub unpacks each transaction onto the matching method. asInterface gives the
 * in-process object when the binder holds one, else a Proxy that writes the interface token and
 * arguments into a Parcel and transacts. When transact returns false and a default was set once
 * through setDefaultImpl, the Proxy calls that default. Default ignores both calls and has no
 * binder.
 */
public interface TransactionCallback extends android.os.IInterface
{
  /** Default implementation for TransactionCallback. */
  public static class Default implements com.skytech.smartskyposlib.TransactionCallback
  {
    @Override public void onStateChanged(int state, java.lang.String message) throws android.os.RemoteException
    {
    }
    @Override public void onQrReading(java.lang.String qr) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.skytech.smartskyposlib.TransactionCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.skytech.smartskyposlib.TransactionCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.skytech.smartskyposlib.TransactionCallback interface,
     * generating a proxy if needed.
     */
    public static com.skytech.smartskyposlib.TransactionCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.skytech.smartskyposlib.TransactionCallback))) {
        return ((com.skytech.smartskyposlib.TransactionCallback)iin);
      }
      return new com.skytech.smartskyposlib.TransactionCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onStateChanged:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onStateChanged(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onQrReading:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onQrReading(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.skytech.smartskyposlib.TransactionCallback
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
      @Override public void onStateChanged(int state, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(state);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStateChanged(state, message);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onQrReading(java.lang.String qr) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(qr);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onQrReading, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onQrReading(qr);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.skytech.smartskyposlib.TransactionCallback sDefaultImpl;
    }
    static final int TRANSACTION_onStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onQrReading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.skytech.smartskyposlib.TransactionCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.skytech.smartskyposlib.TransactionCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onStateChanged(int state, java.lang.String message) throws android.os.RemoteException;
  public void onQrReading(java.lang.String qr) throws android.os.RemoteException;
}
