/*
 * Written in the form the aidl tool generates (no aidl tool runs in this build) for:
 *
 *   interface ICallback {
 *       void onProgress(int code, float progress, in ProductVideoPicBean bean);
 *   }
 */
package com.brisario.app;
/**
 * 上传服务回调: code 为 service.Upload 中的状态, 仅上传完成时 bean 不为空
 */
public interface ICallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brisario.app.ICallback
  {
    /**
     * Interface token that both sides must agree on: Proxy.onProgress writes it first, and
     * onTransact checks it with enforceInterface, so changing the package or interface name breaks
     * calls between builds that differ.
     */
    private static final java.lang.String DESCRIPTOR = "com.brisario.app.ICallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this stub under DESCRIPTOR lets queryLocalInterface in asInterface return this
      // object to callers in the same process, so they skip parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.brisario.app.ICallback interface,
     * generating a proxy if needed.
     */
    public static com.brisario.app.ICallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null callback rather than a proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brisario.app.ICallback))) {
        return ((com.brisario.app.ICallback)iin);
      }
      // Binders from another process get a Proxy that turns each call into a transact.
      return new com.brisario.app.ICallback.Stub.Proxy(obj);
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
        // Reads the arguments in the exact order Proxy.onProgress writes them: int code, float
        // progress, then a presence flag and the bean.
        case TRANSACTION_onProgress:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          float _arg1;
          _arg1 = data.readFloat();
          com.brisario.app.model.ProductVideoPicBean _arg2;
          // A nonzero flag means a parceled bean follows, and 0 means null, which per the
          // interface doc is the case until an upload completes.
          if ((0!=data.readInt())) {
            _arg2 = com.brisario.app.model.ProductVideoPicBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg2 = null;
          }
          this.onProgress(_arg0, _arg1, _arg2);
          // Marks the reply as successful, which Proxy.onProgress checks with readException.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side wrapper around a remote binder; a call obtains two parcels, transacts
     * synchronously and recycles both in finally.
     */
    private static class Proxy implements com.brisario.app.ICallback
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
      @Override public void onProgress(int code, float progress, com.brisario.app.model.ProductVideoPicBean bean) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          _data.writeFloat(progress);
          // Writes 1 followed by the bean's parcel, or 0 alone for null, matching the flag read in
          // onTransact.
          if ((bean!=null)) {
            _data.writeInt(1);
            bean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make this a blocking two-way call, so the caller waits until the remote
          // onProgress returns.
          mRemote.transact(Stub.TRANSACTION_onProgress, _data, _reply, 0);
          // Rethrows on this side an exception that the remote stub wrote into the reply.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Code of the only method; stub and proxy must agree on it, and starting at
     * FIRST_CALL_TRANSACTION keeps it clear of system codes such as INTERFACE_TRANSACTION.
     */
    static final int TRANSACTION_onProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onProgress(int code, float progress, com.brisario.app.model.ProductVideoPicBean bean) throws android.os.RemoteException;
}
