/*
 * Stand-in for ISmartSkyPos of the SmartSkyPos service client library
 * (com.skytech.smartskyposlib, the AIDL interface of the vendor's payment app
 * com.skytech.smartskypos, not served by any registry). Generated from an .aidl file written from
 * the calls in ru/zenlalio/terminal/domain/skypos/SkyPosTerminal.kt (only the methods called
 * there), in the AIDL tool's form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package com.skytech.smartskyposlib;
public interface ISmartSkyPos extends android.os.IInterface
{
  /** Default implementation for ISmartSkyPos. */
  public static class Default implements com.skytech.smartskyposlib.ISmartSkyPos
  {
    @Override public com.skytech.smartskyposlib.TransactionResult payment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult qrPayment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult refund(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult cancel(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult cancelLast(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult getTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.TransactionResult getLastTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.ReconciliationResult reconciliation() throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.ReportResult report() throws android.os.RemoteException
    {
      return null;
    }
    @Override public com.skytech.smartskyposlib.ReportResult fullReport() throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean cancelCardReading() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unregisterStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException
    {
    }
    @Override public int getState() throws android.os.RemoteException
    {
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.skytech.smartskyposlib.ISmartSkyPos
  {
    private static final java.lang.String DESCRIPTOR = "com.skytech.smartskyposlib.ISmartSkyPos";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.skytech.smartskyposlib.ISmartSkyPos interface,
     * generating a proxy if needed.
     */
    public static com.skytech.smartskyposlib.ISmartSkyPos asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.skytech.smartskyposlib.ISmartSkyPos))) {
        return ((com.skytech.smartskyposlib.ISmartSkyPos)iin);
      }
      return new com.skytech.smartskyposlib.ISmartSkyPos.Stub.Proxy(obj);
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
        case TRANSACTION_payment:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionCallback _arg1;
          _arg1 = com.skytech.smartskyposlib.TransactionCallback.Stub.asInterface(data.readStrongBinder());
          com.skytech.smartskyposlib.TransactionResult _result = this.payment(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_qrPayment:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionCallback _arg1;
          _arg1 = com.skytech.smartskyposlib.TransactionCallback.Stub.asInterface(data.readStrongBinder());
          com.skytech.smartskyposlib.TransactionResult _result = this.qrPayment(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_refund:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionCallback _arg1;
          _arg1 = com.skytech.smartskyposlib.TransactionCallback.Stub.asInterface(data.readStrongBinder());
          com.skytech.smartskyposlib.TransactionResult _result = this.refund(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_cancel:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionCallback _arg1;
          _arg1 = com.skytech.smartskyposlib.TransactionCallback.Stub.asInterface(data.readStrongBinder());
          com.skytech.smartskyposlib.TransactionResult _result = this.cancel(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_cancelLast:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionCallback _arg1;
          _arg1 = com.skytech.smartskyposlib.TransactionCallback.Stub.asInterface(data.readStrongBinder());
          com.skytech.smartskyposlib.TransactionResult _result = this.cancelLast(_arg0, _arg1);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getTransaction:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionResult _result = this.getTransaction(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getLastTransaction:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.TransactionParams _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.skytech.smartskyposlib.TransactionParams.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.skytech.smartskyposlib.TransactionResult _result = this.getLastTransaction(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_reconciliation:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.ReconciliationResult _result = this.reconciliation();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_report:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.ReportResult _result = this.report();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_fullReport:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.ReportResult _result = this.fullReport();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_cancelCardReading:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.cancelCardReading();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerStateCallback:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.StateCallback _arg0;
          _arg0 = com.skytech.smartskyposlib.StateCallback.Stub.asInterface(data.readStrongBinder());
          this.registerStateCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterStateCallback:
        {
          data.enforceInterface(descriptor);
          com.skytech.smartskyposlib.StateCallback _arg0;
          _arg0 = com.skytech.smartskyposlib.StateCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterStateCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getState:
        {
          data.enforceInterface(descriptor);
          int _result = this.getState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.skytech.smartskyposlib.ISmartSkyPos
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
      @Override public com.skytech.smartskyposlib.TransactionResult payment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_payment, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().payment(params, callback);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult qrPayment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_qrPayment, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().qrPayment(params, callback);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult refund(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_refund, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().refund(params, callback);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult cancel(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().cancel(params, callback);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult cancelLast(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelLast, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().cancelLast(params, callback);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult getTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_getTransaction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getTransaction(params);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.TransactionResult getLastTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.TransactionResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((params!=null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLastTransaction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getLastTransaction(params);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.TransactionResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.ReconciliationResult reconciliation() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.ReconciliationResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_reconciliation, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().reconciliation();
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.ReconciliationResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.ReportResult report() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.ReportResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_report, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().report();
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.ReportResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.skytech.smartskyposlib.ReportResult fullReport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.skytech.smartskyposlib.ReportResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_fullReport, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().fullReport();
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.skytech.smartskyposlib.ReportResult.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean cancelCardReading() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelCardReading, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().cancelCardReading();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerStateCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerStateCallback(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterStateCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterStateCallback(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getState() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getState();
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static com.skytech.smartskyposlib.ISmartSkyPos sDefaultImpl;
    }
    static final int TRANSACTION_payment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_qrPayment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_refund = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_cancelLast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getLastTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_reconciliation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_report = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_fullReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_cancelCardReading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_registerStateCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_unregisterStateCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    public static boolean setDefaultImpl(com.skytech.smartskyposlib.ISmartSkyPos impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.skytech.smartskyposlib.ISmartSkyPos getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public com.skytech.smartskyposlib.TransactionResult payment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult qrPayment(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult refund(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult cancel(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult cancelLast(com.skytech.smartskyposlib.TransactionParams params, com.skytech.smartskyposlib.TransactionCallback callback) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult getTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.TransactionResult getLastTransaction(com.skytech.smartskyposlib.TransactionParams params) throws android.os.RemoteException;
  public com.skytech.smartskyposlib.ReconciliationResult reconciliation() throws android.os.RemoteException;
  public com.skytech.smartskyposlib.ReportResult report() throws android.os.RemoteException;
  public com.skytech.smartskyposlib.ReportResult fullReport() throws android.os.RemoteException;
  public boolean cancelCardReading() throws android.os.RemoteException;
  public void registerStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException;
  public void unregisterStateCallback(com.skytech.smartskyposlib.StateCallback callback) throws android.os.RemoteException;
  public int getState() throws android.os.RemoteException;
}
