/*
 * Stand-in for IPurchaseEventListener of the payment core service (ru.obvonex.paymentcore, an
 * AIDL interface of the vendor's payment app, not served by any registry). Generated from an
 * .aidl file written from the calls in ru/zenlalio/terminal/domain/sigmapay (only the methods
 * called there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and
 * Proxy.
 */
package ru.obvonex.paymentcore;
public interface IPurchaseEventListener extends android.os.IInterface
{
  /** Default implementation for IPurchaseEventListener. */
  public static class Default implements ru.obvonex.paymentcore.IPurchaseEventListener
  {
    @Override public void onStart() throws android.os.RemoteException
    {
    }
    @Override public void onSuccess() throws android.os.RemoteException
    {
    }
    @Override public void onFail(int code, java.lang.String message) throws android.os.RemoteException
    {
    }
    @Override public void onInputPin() throws android.os.RemoteException
    {
    }
    @Override public void onProcess(java.lang.String message) throws android.os.RemoteException
    {
    }
    @Override public void onSignature(ru.obvonex.paymentcore.ISignatureListener signatureListener) throws android.os.RemoteException
    {
    }
    @Override public void onSelectApplication(java.util.List<java.lang.String> values, ru.obvonex.paymentcore.ISelectIntValueListener valueListener) throws android.os.RemoteException
    {
    }
    @Override public void onCutPaper(ru.obvonex.paymentcore.IOkCancelCallback callback, boolean cancelAllow) throws android.os.RemoteException
    {
    }
    @Override public void onPrinterError(ru.obvonex.paymentcore.IOkCancelCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void onPrint() throws android.os.RemoteException
    {
    }
    @Override public void onAttributesReceived(ru.obvonex.paymentcore.IKeyValueStorage data) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.obvonex.paymentcore.IPurchaseEventListener
  {
    private static final java.lang.String DESCRIPTOR = "ru.obvonex.paymentcore.IPurchaseEventListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.obvonex.paymentcore.IPurchaseEventListener interface,
     * generating a proxy if needed.
     */
    public static ru.obvonex.paymentcore.IPurchaseEventListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.obvonex.paymentcore.IPurchaseEventListener))) {
        return ((ru.obvonex.paymentcore.IPurchaseEventListener)iin);
      }
      return new ru.obvonex.paymentcore.IPurchaseEventListener.Stub.Proxy(obj);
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
        case TRANSACTION_onStart:
        {
          data.enforceInterface(descriptor);
          this.onStart();
          reply.writeNoException();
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
        case TRANSACTION_onInputPin:
        {
          data.enforceInterface(descriptor);
          this.onInputPin();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onProcess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onProcess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSignature:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.ISignatureListener _arg0;
          _arg0 = ru.obvonex.paymentcore.ISignatureListener.Stub.asInterface(data.readStrongBinder());
          this.onSignature(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSelectApplication:
        {
          data.enforceInterface(descriptor);
          java.util.List<java.lang.String> _arg0;
          _arg0 = data.createStringArrayList();
          ru.obvonex.paymentcore.ISelectIntValueListener _arg1;
          _arg1 = ru.obvonex.paymentcore.ISelectIntValueListener.Stub.asInterface(data.readStrongBinder());
          this.onSelectApplication(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCutPaper:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.IOkCancelCallback _arg0;
          _arg0 = ru.obvonex.paymentcore.IOkCancelCallback.Stub.asInterface(data.readStrongBinder());
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.onCutPaper(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPrinterError:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.IOkCancelCallback _arg0;
          _arg0 = ru.obvonex.paymentcore.IOkCancelCallback.Stub.asInterface(data.readStrongBinder());
          this.onPrinterError(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onPrint:
        {
          data.enforceInterface(descriptor);
          this.onPrint();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAttributesReceived:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.IKeyValueStorage _arg0;
          _arg0 = ru.obvonex.paymentcore.IKeyValueStorage.Stub.asInterface(data.readStrongBinder());
          this.onAttributesReceived(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.obvonex.paymentcore.IPurchaseEventListener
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
      @Override public void onStart() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStart, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStart();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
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
      @Override public void onFail(int code, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFail(code, message);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onInputPin() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onInputPin, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onInputPin();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onProcess(java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onProcess, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onProcess(message);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSignature(ru.obvonex.paymentcore.ISignatureListener signatureListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((signatureListener!=null))?(signatureListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSignature, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSignature(signatureListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSelectApplication(java.util.List<java.lang.String> values, ru.obvonex.paymentcore.ISelectIntValueListener valueListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStringList(values);
          _data.writeStrongBinder((((valueListener!=null))?(valueListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSelectApplication, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSelectApplication(values, valueListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCutPaper(ru.obvonex.paymentcore.IOkCancelCallback callback, boolean cancelAllow) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeInt(((cancelAllow)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCutPaper, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCutPaper(callback, cancelAllow);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPrinterError(ru.obvonex.paymentcore.IOkCancelCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPrinterError, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPrinterError(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onPrint() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onPrint, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onPrint();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onAttributesReceived(ru.obvonex.paymentcore.IKeyValueStorage data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((data!=null))?(data.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAttributesReceived, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onAttributesReceived(data);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static ru.obvonex.paymentcore.IPurchaseEventListener sDefaultImpl;
    }
    static final int TRANSACTION_onStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onInputPin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onSignature = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onSelectApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_onCutPaper = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onPrinterError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_onPrint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onAttributesReceived = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    public static boolean setDefaultImpl(ru.obvonex.paymentcore.IPurchaseEventListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ru.obvonex.paymentcore.IPurchaseEventListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onStart() throws android.os.RemoteException;
  public void onSuccess() throws android.os.RemoteException;
  public void onFail(int code, java.lang.String message) throws android.os.RemoteException;
  public void onInputPin() throws android.os.RemoteException;
  public void onProcess(java.lang.String message) throws android.os.RemoteException;
  public void onSignature(ru.obvonex.paymentcore.ISignatureListener signatureListener) throws android.os.RemoteException;
  public void onSelectApplication(java.util.List<java.lang.String> values, ru.obvonex.paymentcore.ISelectIntValueListener valueListener) throws android.os.RemoteException;
  public void onCutPaper(ru.obvonex.paymentcore.IOkCancelCallback callback, boolean cancelAllow) throws android.os.RemoteException;
  public void onPrinterError(ru.obvonex.paymentcore.IOkCancelCallback callback) throws android.os.RemoteException;
  public void onPrint() throws android.os.RemoteException;
  public void onAttributesReceived(ru.obvonex.paymentcore.IKeyValueStorage data) throws android.os.RemoteException;
}
