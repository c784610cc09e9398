/*
 * Defines the cross-process request that starts compressing an image: start(target, callback)
 * sends a file path and an ICompressInterface callback. Proxy writes the token, the path and the
 * callback's binder, and Stub reads them back in that order and turns the binder into a callback
 * through ICompressInterface.Stub.asInterface. PicService implements Stub, so a client binds to
 * that service, wraps the returned binder with asInterface and calls start. The call returns once
 * the service has accepted it, and the result arrives later through the callback.
 */
package com.dortefen.certify;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemote extends IInterface {
  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements IRemote {
    /**
     * Must match on both ends; enforceInterface rejects transactions carrying another token.
     */
    private static final String DESCRIPTOR = "com.dortefen.certify.IRemote";

    /**
     * Construct the stub and attach it to the interface.
     */
    public Stub() {
      // Lets same-process clients receive this object directly from asInterface.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IRemote interface,
     * generating a proxy if needed.
     */
    public static IRemote asInterface(IBinder obj) {
      // A null binder, as from a failed bind, gives a null interface.
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IRemote))) {
        return (IRemote) iin;
      }
      // Cross-process binders are wrapped so calls are parceled.
      return new Proxy(obj);
    }

  /**
   * Sets the default implementation once; later calls return false.
   */
  public static boolean setDefaultImpl(IRemote impl) {
    // Only the first non-null implementation is kept; repeat calls return false.
    if (Proxy.sDefaultImpl == null && impl != null) {
      Proxy.sDefaultImpl = impl;
      return true;
    }
    return false;
  }

  /**
   * Retrieve the current default implementation for this service.
   * This returns null if no default has been set.
   */
  public static IRemote getDefaultImpl() {
    return Proxy.sDefaultImpl;
  }

  @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        // Reads the path, then the callback binder, in the same order Proxy.start writes them.
        case TRANSACTION_start: {
          data.enforceInterface(DESCRIPTOR);
          String _arg0;
          _arg0 = data.readString();
          ICompressInterface _arg1;
          // The callback arrives as a binder and is wrapped back into an ICompressInterface; a
          // null binder gives a null callback.
          _arg1 = ICompressInterface.Stub.asInterface(data.readStrongBinder());
          this.start(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
      }
      // Other codes go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements IRemote {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void start(String target, ICompressInterface callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(target);
          // Sends the callback's binder so the service can call back into this process; a null
          // callback is sent as a null binder.
          _data.writeStrongBinder(((callback != null)?(callback.asBinder()):(null)));
          // Blocking call; it returns once the service's start has returned, not when compression
          // ends.
          boolean _status = mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
          // If the remote side did not handle the transaction, the default implementation set
          // through setDefaultImpl runs instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().start(target, callback);
            return;
          }
          // Surfaces any exception the service wrote into the reply.
          _reply.readException();
        }
        finally {
          // Parcels are returned to the pool on every path, including the early return above.
          _reply.recycle();
          _data.recycle();
        }
      }

      public static IRemote sDefaultImpl;
    }

    static final int TRANSACTION_start = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  public void start(String target, ICompressInterface callback) throws RemoteException;

  /**
   * A no-op fallback that ignores start requests.
   */
  class Default implements IRemote {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void start(String target, ICompressInterface callback) throws RemoteException {

    }
  }
}
