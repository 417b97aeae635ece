/*
 * Stand-in for IPosEmvCoreListener of the POS device SDK (com.pos.sdk, a system service interface
 * of the vendor's terminal firmware, not served by any registry). Generated from an .aidl file
 * written from the calls in src/main/java/com/pos/sdk (only the methods called there), in the
 * AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package com.pos.sdk.emvcore;
public interface IPosEmvCoreListener extends android.os.IInterface
{
  /** Default implementation for IPosEmvCoreListener. */
  public static class Default implements com.pos.sdk.emvcore.IPosEmvCoreListener
  {
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pos.sdk.emvcore.IPosEmvCoreListener
  {
    private static final java.lang.String DESCRIPTOR = "com.pos.sdk.emvcore.IPosEmvCoreListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pos.sdk.emvcore.IPosEmvCoreListener interface,
     * generating a proxy if needed.
     */
    public static com.pos.sdk.emvcore.IPosEmvCoreListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pos.sdk.emvcore.IPosEmvCoreListener))) {
        return ((com.pos.sdk.emvcore.IPosEmvCoreListener)iin);
      }
      return new com.pos.sdk.emvcore.IPosEmvCoreListener.Stub.Proxy(obj);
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
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pos.sdk.emvcore.IPosEmvCoreListener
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
      public static com.pos.sdk.emvcore.IPosEmvCoreListener sDefaultImpl;
    }
    public static boolean setDefaultImpl(com.pos.sdk.emvcore.IPosEmvCoreListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pos.sdk.emvcore.IPosEmvCoreListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
}
