/*
 * Defines a cross-process callback with one method, onFinish(success, target, msg), that
 * PicService calls to report the outcome of a compression job. Stub is the receiving side: it
 * checks the interface token, reads a boolean as an int and then two strings, and dispatches to
 * onFinish. Proxy is the sending side and writes the same fields in the same order over the
 * wrapped binder. asInterface chooses between the two, returning the local object in the same
 * process and a Proxy otherwise. A process-wide default implementation can be set once and is used
 * when the remote side does not handle the transaction.
 */
package com.dortefen.certify;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICompressInterface extends IInterface {
  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements ICompressInterface {
    /**
     * Written as the interface token by Proxy and checked by enforceInterface in onTransact, so
     * both processes must use the same string.
     */
    private static final String DESCRIPTOR = "com.dortefen.certify.ICompressInterface";

    /**
     * Construct the stub and attach it to the interface.
     */
    public Stub() {
      // Registering the descriptor lets queryLocalInterface find this object, so in-process
      // callers skip parceling entirely.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ICompressInterface interface,
     * generating a proxy if needed.
     */
    public static ICompressInterface asInterface(IBinder obj) {
      // A null binder, as when a caller passes no callback, yields a null interface rather than a
      // proxy.
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ICompressInterface))) {
        return (ICompressInterface) iin;
      }
      // A binder from another process has no local interface, so calls are marshalled through a
      // Proxy.
      return new Proxy(obj);
    }

  /**
   * Sets the default implementation once; later calls return false.
   */
  public static boolean setDefaultImpl(ICompressInterface impl) {
    // Only the first non-null implementation is stored; a later call or a null argument returns
    // false and leaves it unchanged.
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
  public static ICompressInterface getDefaultImpl() {
    return Proxy.sDefaultImpl;
  }

  @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        // Answers the framework's descriptor query with the interface name.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onFinish: {
          // Throws SecurityException if the sender wrote a different interface token.
          data.enforceInterface(DESCRIPTOR);
          boolean _arg0;
          // The boolean travels as an int (1 or 0); the reads here must follow the write order in
          // Proxy.onFinish: int, then target, then msg.
          _arg0 = (0 != data.readInt());
          String _arg1;
          _arg1 = data.readString();
          String _arg2;
          _arg2 = data.readString();
          this.onFinish(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
      }
      // Unrecognised transaction codes go to Binder's own handling.
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements ICompressInterface {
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
      public void onFinish(boolean success, String target, String msg) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((success) ? (1) : (0)));
          _data.writeString(target);
          _data.writeString(msg);
          // Flags 0 makes this a blocking two-way call that waits for the reply parcel.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
          // transact returns false when the remote side does not handle the code; the set default
          // implementation then takes the call locally.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFinish(success, target, msg);
            return;
          }
          // Rethrows any exception the remote onTransact recorded in the reply.
          _reply.readException();
        }
        finally {
          // Both parcels came from the pool via obtain and are returned here even if the call
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      public static ICompressInterface sDefaultImpl;
    }

    /**
     * The only method, so it takes the first user transaction code.
     */
    static final int TRANSACTION_onFinish = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  public void onFinish(boolean success, String target, String msg) throws RemoteException;

  /**
   * A no-op implementation whose asBinder is null, usable as a default that ignores results.
   */
  class Default implements ICompressInterface {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onFinish(boolean success, String target, String msg) throws RemoteException {

    }
  }
}
