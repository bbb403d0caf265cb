/*
 * Written in the form the aidl tool generates (no aidl tool runs in this build) for:
 *
 *   interface IUploadService {
 *       void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
 *       void upload(in ProductVideoPicBean product);
 *       void uploadList(in List<ProductVideoPicBean> products);
 *       void registerCallback(ICallback cb);
 *       void unregisterCallback(ICallback cb);
 *   }
 */
package com.brisario.app;
/**
 * 视频压缩上传服务接口 (service.UploadService 实现, media.UploadManager 绑定调用)
 */
public interface IUploadService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brisario.app.IUploadService
  {
    /**
     * Interface token checked by enforceInterface in each transaction case except
     * INTERFACE_TRANSACTION; each Proxy method writes it first, so both sides must use the same
     * string.
     */
    private static final java.lang.String DESCRIPTOR = "com.brisario.app.IUploadService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR is what makes asInterface hand this very object to a caller in
      // the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.brisario.app.IUploadService interface,
     * generating a proxy if needed.
     */
    public static com.brisario.app.IUploadService asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // For a binder from this process, queryLocalInterface returns the attached stub, so calls go
      // straight to the implementation with no parceling; the instanceof check guards against
      // another type registered under the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brisario.app.IUploadService))) {
        return ((com.brisario.app.IUploadService)iin);
      }
      // Binders from another process are wrapped in a Proxy whose methods turn each call into a
      // transact.
      return new com.brisario.app.IUploadService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches on the transaction code, reads the arguments in the order the matching Proxy
     * method wrote them, calls the implementation and writes the no-exception header that Proxy's
     * readException checks; reading in any other order would misread every later field.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the descriptor query without an interface token check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_basicTypes:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          // Booleans travel as an int, 1 for true and 0 for false; any nonzero value reads as
          // true.
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_upload:
        {
          data.enforceInterface(descriptor);
          com.brisario.app.model.ProductVideoPicBean _arg0;
          // A presence flag comes before the bean: nonzero means a parceled bean follows, and 0
          // means null, so the implementation can receive null.
          if ((0!=data.readInt())) {
            _arg0 = com.brisario.app.model.ProductVideoPicBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.upload(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_uploadList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.brisario.app.model.ProductVideoPicBean> _arg0;
          // Rebuilds the list with the bean's CREATOR; a null list written by the proxy comes back
          // as null, not as an empty list.
          _arg0 = data.createTypedArrayList(com.brisario.app.model.ProductVideoPicBean.CREATOR);
          this.uploadList(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          com.brisario.app.ICallback _arg0;
          // The callback arrives as a binder and is wrapped by ICallback.Stub.asInterface, so a
          // callback from another process becomes an ICallback proxy, and calling onProgress on it
          // is itself a transaction back to the caller.
          _arg0 = com.brisario.app.ICallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.brisario.app.ICallback _arg0;
          // For a remote callback, asInterface builds a new Proxy on each call, so this object is
          // not the one that registerCallback received; matching the two has to go by asBinder().
          _arg0 = com.brisario.app.ICallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side proxy: each method obtains two parcels, writes the token and the arguments,
     * transacts with flags 0 so that the caller blocks until the service returns, reads the
     * exception header and recycles both parcels in finally.
     */
    private static class Proxy implements com.brisario.app.IUploadService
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
      @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          // Encodes the boolean as 1 or 0 for the int read in onTransact.
          _data.writeInt(((aBoolean)?(1):(0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void upload(com.brisario.app.model.ProductVideoPicBean product) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes the flag 1 followed by the bean, or 0 alone for null; onTransact reads this
          // flag before deciding whether to call CREATOR.
          if ((product!=null)) {
            _data.writeInt(1);
            product.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_upload, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void uploadList(java.util.List<com.brisario.app.model.ProductVideoPicBean> products) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeTypedList writes the size and then each bean, and it accepts null, which arrives
          // as a null list.
          _data.writeTypedList(products);
          mRemote.transact(Stub.TRANSACTION_uploadList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCallback(com.brisario.app.ICallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback's binder rather than the object, so either a local stub or a proxy
          // can be passed; null goes as a null binder, which asInterface on the other side turns
          // back into null.
          _data.writeStrongBinder((((cb!=null))?(cb.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.brisario.app.ICallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Uses the same binder encoding as registerCallback, so the service side sees the same
          // IBinder for one callback object.
          _data.writeStrongBinder((((cb!=null))?(cb.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are numbered up from FIRST_CALL_TRANSACTION in the order the methods are declared;
     * stub and proxy must agree, so inserting a method renumbers every method after it.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_upload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_uploadList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
  }
  /**
   * Demonstrates some basic types that you can use as parameters
   * and return values in AIDL.
   */
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;
  /**
   * 压缩并上传一个文件
   */
  public void upload(com.brisario.app.model.ProductVideoPicBean product) throws android.os.RemoteException;
  /**
   * 上传多个文件
   */
  public void uploadList(java.util.List<com.brisario.app.model.ProductVideoPicBean> products) throws android.os.RemoteException;
  /**
   * The callback travels as a binder, so the service can call onProgress on it across processes;
   * this call blocks until the service's registerCallback returns.
   */
  public void registerCallback(com.brisario.app.ICallback cb) throws android.os.RemoteException;
  /**
   * Takes the callback in the same binder form as registerCallback, and also blocks until the
   * service returns.
   */
  public void unregisterCallback(com.brisario.app.ICallback cb) throws android.os.RemoteException;
}
