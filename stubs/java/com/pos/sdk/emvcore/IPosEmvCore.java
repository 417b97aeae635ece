/*
 * Stand-in for IPosEmvCore of the POS device SDK (com.pos.sdk, a system service interface of the
 * vendor's terminal firmware, not served by any registry). Generated from an .aidl file written
 * from the calls in src/main/java/com/pos/sdk (only the methods called there), in the AIDL tool's
 * form: interface, Default, Stub (asInterface/onTransact) and Proxy.
 */
package com.pos.sdk.emvcore;
public interface IPosEmvCore extends android.os.IInterface
{
  /** Default implementation for IPosEmvCore. */
  public static class Default implements com.pos.sdk.emvcore.IPosEmvCore
  {
    @Override public int startTransaction(android.os.Bundle bundle, com.pos.sdk.emvcore.IPosEmvCoreListener listener) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int stopTransaction() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void onSetSelAppResponse(int selIndex) throws android.os.RemoteException
    {
    }
    @Override public void onSetComfirmCardInfo(boolean swipe) throws android.os.RemoteException
    {
    }
    @Override public void onSetComfirmPinpad(android.os.Bundle emvData) throws android.os.RemoteException
    {
    }
    @Override public void onSetOnlineProcResponse(android.os.Bundle responseData) throws android.os.RemoteException
    {
    }
    @Override public void onSetComfirmContactlessSecondTap(int confirm) throws android.os.RemoteException
    {
    }
    @Override public void EmvSetLoadParamPath(java.lang.String path) throws android.os.RemoteException
    {
    }
    @Override public int EmvAddAid(com.pos.sdk.emvcore.PosEmvAid aid) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int EmvAddCapk(com.pos.sdk.emvcore.PosEmvCapk capk) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int EmvAddCapkRevoc(com.pos.sdk.emvcore.PosEmvRevocList list) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int EmvAddExceptionFile(com.pos.sdk.emvcore.PosEmvExceptionFile exceptionFile) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void EmvDelAllAid() throws android.os.RemoteException
    {
    }
    @Override public void EmvDelAllCapk() throws android.os.RemoteException
    {
    }
    @Override public void EmvDelAllExceptionFile() throws android.os.RemoteException
    {
    }
    @Override public void EmvDelAllCapkRevoc() throws android.os.RemoteException
    {
    }
    @Override public int EmvAddDRL(android.os.Bundle bundle) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void EmvDelAllDRL(android.os.Bundle bundle) throws android.os.RemoteException
    {
    }
    @Override public int EmvSetTerminal(android.os.Bundle bundle) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public java.lang.String EmvGetCheckSum() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String EmvGetKernel(int mode) throws android.os.RemoteException
    {
      return null;
    }
    @Override public int EmvAddRupayService(android.os.Bundle bundle) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void EmvDelAllRupayService() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pos.sdk.emvcore.IPosEmvCore
  {
    private static final java.lang.String DESCRIPTOR = "com.pos.sdk.emvcore.IPosEmvCore";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pos.sdk.emvcore.IPosEmvCore interface,
     * generating a proxy if needed.
     */
    public static com.pos.sdk.emvcore.IPosEmvCore asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pos.sdk.emvcore.IPosEmvCore))) {
        return ((com.pos.sdk.emvcore.IPosEmvCore)iin);
      }
      return new com.pos.sdk.emvcore.IPosEmvCore.Stub.Proxy(obj);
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
        case TRANSACTION_startTransaction:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          com.pos.sdk.emvcore.IPosEmvCoreListener _arg1;
          _arg1 = com.pos.sdk.emvcore.IPosEmvCoreListener.Stub.asInterface(data.readStrongBinder());
          int _result = this.startTransaction(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_stopTransaction:
        {
          data.enforceInterface(descriptor);
          int _result = this.stopTransaction();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_onSetSelAppResponse:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onSetSelAppResponse(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSetComfirmCardInfo:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.onSetComfirmCardInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSetComfirmPinpad:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSetComfirmPinpad(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSetOnlineProcResponse:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSetOnlineProcResponse(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSetComfirmContactlessSecondTap:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onSetComfirmContactlessSecondTap(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvSetLoadParamPath:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.EmvSetLoadParamPath(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvAddAid:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.emvcore.PosEmvAid _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.pos.sdk.emvcore.PosEmvAid.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddAid(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvAddCapk:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.emvcore.PosEmvCapk _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.pos.sdk.emvcore.PosEmvCapk.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddCapk(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvAddCapkRevoc:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.emvcore.PosEmvRevocList _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.pos.sdk.emvcore.PosEmvRevocList.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddCapkRevoc(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvAddExceptionFile:
        {
          data.enforceInterface(descriptor);
          com.pos.sdk.emvcore.PosEmvExceptionFile _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.pos.sdk.emvcore.PosEmvExceptionFile.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddExceptionFile(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvDelAllAid:
        {
          data.enforceInterface(descriptor);
          this.EmvDelAllAid();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvDelAllCapk:
        {
          data.enforceInterface(descriptor);
          this.EmvDelAllCapk();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvDelAllExceptionFile:
        {
          data.enforceInterface(descriptor);
          this.EmvDelAllExceptionFile();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvDelAllCapkRevoc:
        {
          data.enforceInterface(descriptor);
          this.EmvDelAllCapkRevoc();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvAddDRL:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddDRL(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvDelAllDRL:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.EmvDelAllDRL(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_EmvSetTerminal:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvSetTerminal(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvGetCheckSum:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.EmvGetCheckSum();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_EmvGetKernel:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.EmvGetKernel(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_EmvAddRupayService:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _result = this.EmvAddRupayService(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_EmvDelAllRupayService:
        {
          data.enforceInterface(descriptor);
          this.EmvDelAllRupayService();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pos.sdk.emvcore.IPosEmvCore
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
      @Override public int startTransaction(android.os.Bundle bundle, com.pos.sdk.emvcore.IPosEmvCoreListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_startTransaction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().startTransaction(bundle, listener);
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
      @Override public int stopTransaction() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopTransaction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().stopTransaction();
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
      @Override public void onSetSelAppResponse(int selIndex) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(selIndex);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSetSelAppResponse, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSetSelAppResponse(selIndex);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSetComfirmCardInfo(boolean swipe) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((swipe)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSetComfirmCardInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSetComfirmCardInfo(swipe);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSetComfirmPinpad(android.os.Bundle emvData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((emvData!=null)) {
            _data.writeInt(1);
            emvData.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSetComfirmPinpad, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSetComfirmPinpad(emvData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSetOnlineProcResponse(android.os.Bundle responseData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((responseData!=null)) {
            _data.writeInt(1);
            responseData.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSetOnlineProcResponse, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSetOnlineProcResponse(responseData);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSetComfirmContactlessSecondTap(int confirm) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(confirm);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSetComfirmContactlessSecondTap, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSetComfirmContactlessSecondTap(confirm);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void EmvSetLoadParamPath(java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvSetLoadParamPath, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvSetLoadParamPath(path);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int EmvAddAid(com.pos.sdk.emvcore.PosEmvAid aid) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((aid!=null)) {
            _data.writeInt(1);
            aid.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddAid, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddAid(aid);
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
      @Override public int EmvAddCapk(com.pos.sdk.emvcore.PosEmvCapk capk) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((capk!=null)) {
            _data.writeInt(1);
            capk.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddCapk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddCapk(capk);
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
      @Override public int EmvAddCapkRevoc(com.pos.sdk.emvcore.PosEmvRevocList list) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((list!=null)) {
            _data.writeInt(1);
            list.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddCapkRevoc, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddCapkRevoc(list);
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
      @Override public int EmvAddExceptionFile(com.pos.sdk.emvcore.PosEmvExceptionFile exceptionFile) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((exceptionFile!=null)) {
            _data.writeInt(1);
            exceptionFile.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddExceptionFile, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddExceptionFile(exceptionFile);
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
      @Override public void EmvDelAllAid() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllAid, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllAid();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void EmvDelAllCapk() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllCapk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllCapk();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void EmvDelAllExceptionFile() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllExceptionFile, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllExceptionFile();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void EmvDelAllCapkRevoc() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllCapkRevoc, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllCapkRevoc();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int EmvAddDRL(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddDRL, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddDRL(bundle);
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
      @Override public void EmvDelAllDRL(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllDRL, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllDRL(bundle);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int EmvSetTerminal(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvSetTerminal, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvSetTerminal(bundle);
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
      @Override public java.lang.String EmvGetCheckSum() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvGetCheckSum, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvGetCheckSum();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String EmvGetKernel(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvGetKernel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvGetKernel(mode);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int EmvAddRupayService(android.os.Bundle bundle) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bundle!=null)) {
            _data.writeInt(1);
            bundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvAddRupayService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().EmvAddRupayService(bundle);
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
      @Override public void EmvDelAllRupayService() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_EmvDelAllRupayService, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().EmvDelAllRupayService();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pos.sdk.emvcore.IPosEmvCore sDefaultImpl;
    }
    static final int TRANSACTION_startTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_stopTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onSetSelAppResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onSetComfirmCardInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onSetComfirmPinpad = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onSetOnlineProcResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onSetComfirmContactlessSecondTap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_EmvSetLoadParamPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_EmvAddAid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_EmvAddCapk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_EmvAddCapkRevoc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_EmvAddExceptionFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_EmvDelAllAid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_EmvDelAllCapk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_EmvDelAllExceptionFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_EmvDelAllCapkRevoc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_EmvAddDRL = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_EmvDelAllDRL = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_EmvSetTerminal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_EmvGetCheckSum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_EmvGetKernel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_EmvAddRupayService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_EmvDelAllRupayService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    public static boolean setDefaultImpl(com.pos.sdk.emvcore.IPosEmvCore impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pos.sdk.emvcore.IPosEmvCore getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public int startTransaction(android.os.Bundle bundle, com.pos.sdk.emvcore.IPosEmvCoreListener listener) throws android.os.RemoteException;
  public int stopTransaction() throws android.os.RemoteException;
  public void onSetSelAppResponse(int selIndex) throws android.os.RemoteException;
  public void onSetComfirmCardInfo(boolean swipe) throws android.os.RemoteException;
  public void onSetComfirmPinpad(android.os.Bundle emvData) throws android.os.RemoteException;
  public void onSetOnlineProcResponse(android.os.Bundle responseData) throws android.os.RemoteException;
  public void onSetComfirmContactlessSecondTap(int confirm) throws android.os.RemoteException;
  public void EmvSetLoadParamPath(java.lang.String path) throws android.os.RemoteException;
  public int EmvAddAid(com.pos.sdk.emvcore.PosEmvAid aid) throws android.os.RemoteException;
  public int EmvAddCapk(com.pos.sdk.emvcore.PosEmvCapk capk) throws android.os.RemoteException;
  public int EmvAddCapkRevoc(com.pos.sdk.emvcore.PosEmvRevocList list) throws android.os.RemoteException;
  public int EmvAddExceptionFile(com.pos.sdk.emvcore.PosEmvExceptionFile exceptionFile) throws android.os.RemoteException;
  public void EmvDelAllAid() throws android.os.RemoteException;
  public void EmvDelAllCapk() throws android.os.RemoteException;
  public void EmvDelAllExceptionFile() throws android.os.RemoteException;
  public void EmvDelAllCapkRevoc() throws android.os.RemoteException;
  public int EmvAddDRL(android.os.Bundle bundle) throws android.os.RemoteException;
  public void EmvDelAllDRL(android.os.Bundle bundle) throws android.os.RemoteException;
  public int EmvSetTerminal(android.os.Bundle bundle) throws android.os.RemoteException;
  public java.lang.String EmvGetCheckSum() throws android.os.RemoteException;
  public java.lang.String EmvGetKernel(int mode) throws android.os.RemoteException;
  public int EmvAddRupayService(android.os.Bundle bundle) throws android.os.RemoteException;
  public void EmvDelAllRupayService() throws android.os.RemoteException;
}
