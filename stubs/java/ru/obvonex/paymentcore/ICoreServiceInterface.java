/*
 * Stand-in for ICoreServiceInterface of the payment core service (ru.obvonex.paymentcore, an AIDL
 * interface of the vendor's payment app, not served by any registry). Generated from an .aidl
 * file written from the calls in ru/zenlalio/terminal/domain/sigmapay (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package ru.obvonex.paymentcore;
public interface ICoreServiceInterface extends android.os.IInterface
{
  /** Default implementation for ICoreServiceInterface. */
  public static class Default implements ru.obvonex.paymentcore.ICoreServiceInterface
  {
    @Override public void init() throws android.os.RemoteException
    {
    }
    @Override public void login(java.lang.String phone, java.lang.String password, ru.obvonex.paymentcore.ISimpleCallback callback) throws android.os.RemoteException
    {
    }
    @Override public ru.obvonex.paymentcore.IKeyValueStorage getSessionInfo() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void purchase(long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
    {
    }
    @Override public void refundById(java.lang.String transactionId, long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
    {
    }
    @Override public void reversalById(java.lang.String transactionId, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
    {
    }
    @Override public void getShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IStringValueCallback callback, ru.obvonex.paymentcore.IKeyValueReceiver receiver) throws android.os.RemoteException
    {
    }
    @Override public void printShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException
    {
    }
    @Override public void printLongReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ru.obvonex.paymentcore.ICoreServiceInterface
  {
    private static final java.lang.String DESCRIPTOR = "ru.obvonex.paymentcore.ICoreServiceInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an ru.obvonex.paymentcore.ICoreServiceInterface interface,
     * generating a proxy if needed.
     */
    public static ru.obvonex.paymentcore.ICoreServiceInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ru.obvonex.paymentcore.ICoreServiceInterface))) {
        return ((ru.obvonex.paymentcore.ICoreServiceInterface)iin);
      }
      return new ru.obvonex.paymentcore.ICoreServiceInterface.Stub.Proxy(obj);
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
        case TRANSACTION_init:
        {
          data.enforceInterface(descriptor);
          this.init();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_login:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          ru.obvonex.paymentcore.ISimpleCallback _arg2;
          _arg2 = ru.obvonex.paymentcore.ISimpleCallback.Stub.asInterface(data.readStrongBinder());
          this.login(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getSessionInfo:
        {
          data.enforceInterface(descriptor);
          ru.obvonex.paymentcore.IKeyValueStorage _result = this.getSessionInfo();
          reply.writeNoException();
          reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
          return true;
        }
        case TRANSACTION_purchase:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          int _arg1;
          _arg1 = data.readInt();
          ru.obvonex.paymentcore.IPurchaseEventListener _arg2;
          _arg2 = ru.obvonex.paymentcore.IPurchaseEventListener.Stub.asInterface(data.readStrongBinder());
          ru.obvonex.paymentcore.IPinPadListener _arg3;
          _arg3 = ru.obvonex.paymentcore.IPinPadListener.Stub.asInterface(data.readStrongBinder());
          this.purchase(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_refundById:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          long _arg1;
          _arg1 = data.readLong();
          int _arg2;
          _arg2 = data.readInt();
          ru.obvonex.paymentcore.IPurchaseEventListener _arg3;
          _arg3 = ru.obvonex.paymentcore.IPurchaseEventListener.Stub.asInterface(data.readStrongBinder());
          ru.obvonex.paymentcore.IPinPadListener _arg4;
          _arg4 = ru.obvonex.paymentcore.IPinPadListener.Stub.asInterface(data.readStrongBinder());
          this.refundById(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_reversalById:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          ru.obvonex.paymentcore.IPurchaseEventListener _arg1;
          _arg1 = ru.obvonex.paymentcore.IPurchaseEventListener.Stub.asInterface(data.readStrongBinder());
          ru.obvonex.paymentcore.IPinPadListener _arg2;
          _arg2 = ru.obvonex.paymentcore.IPinPadListener.Stub.asInterface(data.readStrongBinder());
          this.reversalById(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getShortReport:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          ru.obvonex.paymentcore.IStringValueCallback _arg2;
          _arg2 = ru.obvonex.paymentcore.IStringValueCallback.Stub.asInterface(data.readStrongBinder());
          ru.obvonex.paymentcore.IKeyValueReceiver _arg3;
          _arg3 = ru.obvonex.paymentcore.IKeyValueReceiver.Stub.asInterface(data.readStrongBinder());
          this.getShortReport(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printShortReport:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          ru.obvonex.paymentcore.IPrintEventListener _arg2;
          _arg2 = ru.obvonex.paymentcore.IPrintEventListener.Stub.asInterface(data.readStrongBinder());
          this.printShortReport(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printLongReport:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          ru.obvonex.paymentcore.IPrintEventListener _arg2;
          _arg2 = ru.obvonex.paymentcore.IPrintEventListener.Stub.asInterface(data.readStrongBinder());
          this.printLongReport(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ru.obvonex.paymentcore.ICoreServiceInterface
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
      @Override public void init() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().init();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void login(java.lang.String phone, java.lang.String password, ru.obvonex.paymentcore.ISimpleCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(phone);
          _data.writeString(password);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_login, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().login(phone, password, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public ru.obvonex.paymentcore.IKeyValueStorage getSessionInfo() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ru.obvonex.paymentcore.IKeyValueStorage _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSessionInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSessionInfo();
          }
          _reply.readException();
          _result = ru.obvonex.paymentcore.IKeyValueStorage.Stub.asInterface(_reply.readStrongBinder());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void purchase(long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(amount);
          _data.writeInt(currency);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          _data.writeStrongBinder((((pinPadListener!=null))?(pinPadListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_purchase, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().purchase(amount, currency, listener, pinPadListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void refundById(java.lang.String transactionId, long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(transactionId);
          _data.writeLong(amount);
          _data.writeInt(currency);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          _data.writeStrongBinder((((pinPadListener!=null))?(pinPadListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_refundById, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().refundById(transactionId, amount, currency, listener, pinPadListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void reversalById(java.lang.String transactionId, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(transactionId);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          _data.writeStrongBinder((((pinPadListener!=null))?(pinPadListener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_reversalById, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().reversalById(transactionId, listener, pinPadListener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IStringValueCallback callback, ru.obvonex.paymentcore.IKeyValueReceiver receiver) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(dateFrom);
          _data.writeString(dateTo);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          _data.writeStrongBinder((((receiver!=null))?(receiver.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_getShortReport, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().getShortReport(dateFrom, dateTo, callback, receiver);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(dateFrom);
          _data.writeString(dateTo);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_printShortReport, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().printShortReport(dateFrom, dateTo, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printLongReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(dateFrom);
          _data.writeString(dateTo);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_printLongReport, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().printLongReport(dateFrom, dateTo, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static ru.obvonex.paymentcore.ICoreServiceInterface sDefaultImpl;
    }
    static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_login = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getSessionInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_purchase = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_refundById = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_reversalById = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getShortReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_printShortReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_printLongReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    public static boolean setDefaultImpl(ru.obvonex.paymentcore.ICoreServiceInterface impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ru.obvonex.paymentcore.ICoreServiceInterface getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void init() throws android.os.RemoteException;
  public void login(java.lang.String phone, java.lang.String password, ru.obvonex.paymentcore.ISimpleCallback callback) throws android.os.RemoteException;
  public ru.obvonex.paymentcore.IKeyValueStorage getSessionInfo() throws android.os.RemoteException;
  public void purchase(long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException;
  public void refundById(java.lang.String transactionId, long amount, int currency, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException;
  public void reversalById(java.lang.String transactionId, ru.obvonex.paymentcore.IPurchaseEventListener listener, ru.obvonex.paymentcore.IPinPadListener pinPadListener) throws android.os.RemoteException;
  public void getShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IStringValueCallback callback, ru.obvonex.paymentcore.IKeyValueReceiver receiver) throws android.os.RemoteException;
  public void printShortReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException;
  public void printLongReport(java.lang.String dateFrom, java.lang.String dateTo, ru.obvonex.paymentcore.IPrintEventListener listener) throws android.os.RemoteException;
}
