/*
 * Stand-in for IPosSPUpdate of the POS device SDK (com.pos.sdk, a system service interface of the
 * vendor's terminal firmware, not served by any registry). Generated from an .aidl file written
 * from the calls in src/main/java/com/pos/sdk (only the methods called there), in the AIDL tool's
 * form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package com.pos.sdk.accessory;
public interface IPosSPUpdate extends android.os.IInterface
{
  /** Default implementation for IPosSPUpdate. */
  public static class Default implements com.pos.sdk.accessory.IPosSPUpdate
  {
    @Override public void setUpdateMode(int mode) throws android.os.RemoteException
    {
    }
    @Override public void setNeedToVerify(int needToVerify) throws android.os.RemoteException
    {
    }
    @Override public void setReboot(int reboot) throws android.os.RemoteException
    {
    }
    @Override public void updateSpFirmware(java.lang.String path) throws android.os.RemoteException
    {
    }
    @Override public void registerListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pos.sdk.accessory.IPosSPUpdate
  {
    private static final java.lang.String DESCRIPTOR = "com.pos.sdk.accessory.IPosSPUpdate";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pos.sdk.accessory.IPosSPUpdate interface,
     * generating a proxy if needed.
     */
    public static com.pos.sdk.accessory.IPosSPUpdate asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pos.sdk.accessory.IPosSPUpdate))) {
        return ((com.pos.sdk.accessory.IPosSPUpdate)iin);
      }
      return new com.pos.sdk.accessory.IPosSPUpdate.Stub.Proxy(obj);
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
        case TRANSACTION_setUpdateMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setUpdateMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setNeedToVerify:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setNeedToVerify(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setReboot:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setReboot(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateSpFirmware:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.updateSpFirmware(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerListener:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.accessory.IPosSPUpdateListener _arg0;
          _arg0 = com.pos.sdk.accessory.IPosSPUpdateListener.Stub.asInterface(data.readStrongBinder());
          this.registerListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterListener:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.accessory.IPosSPUpdateListener _arg0;
          _arg0 = com.pos.sdk.accessory.IPosSPUpdateListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterListener(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pos.sdk.accessory.IPosSPUpdate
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
      @Override public void setUpdateMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setUpdateMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setUpdateMode(mode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setNeedToVerify(int needToVerify) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(needToVerify);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setNeedToVerify, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setNeedToVerify(needToVerify);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setReboot(int reboot) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(reboot);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setReboot, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setReboot(reboot);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updateSpFirmware(java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateSpFirmware, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateSpFirmware(path);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pos.sdk.accessory.IPosSPUpdate sDefaultImpl;
    }
    /**
     * The remote service picks the method by this code alone. AIDL numbers methods from
     * FIRST_CALL_TRANSACTION in the order they are declared. So a call reaches the intended
     * firmware method only if the service's interface declares its methods in the same order as
     * here and uses the same DESCRIPTOR. Otherwise another method runs, or enforceInterface there
     * rejects the token.
     */
    static final int TRANSACTION_setUpdateMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setNeedToVerify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setReboot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_updateSpFirmware = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    public static boolean setDefaultImpl(com.pos.sdk.accessory.IPosSPUpdate impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pos.sdk.accessory.IPosSPUpdate getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void setUpdateMode(int mode) throws android.os.RemoteException;
  public void setNeedToVerify(int needToVerify) throws android.os.RemoteException;
  public void setReboot(int reboot) throws android.os.RemoteException;
  public void updateSpFirmware(java.lang.String path) throws android.os.RemoteException;
  public void registerListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException;
  public void unregisterListener(com.pos.sdk.accessory.IPosSPUpdateListener listener) throws android.os.RemoteException;
}
