/*
 * Binder IPC contract with a single call, reportLog, that hands an Intent to a log service. Stub
 * is the service-side base: the service subclasses it to implement reportLog, and onTransact
 * unpacks incoming parcels into that call. Clients turn the IBinder they receive into an
 * ILogService with asInterface. In the same process it returns the Stub itself; otherwise it wraps
 * the binder in Proxy, which packs the Intent into a parcel and sends it. Proxy and onTransact
 * must write and read the same token, flag and Intent in the same order.
 */
package com.dortefen.actionlog.service2;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 远程获取服务的接口
 */
public interface ILogService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements ILogService {
        /**
         * Interface token written by Proxy and checked by onTransact, so both sides must use the
         * same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.dortefen.actionlog.interfaces.ILogService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ILogService interface,
         * generating a proxy if needed.
         */
        public static ILogService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // A local binder means the caller shares the service's process, so the object is used
            // directly with no parceling.
            if (((iin != null) && (iin instanceof ILogService))) {
                return ((ILogService) iin);
            }
            return new ILogService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the system's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_reportLog: {
                    // Throws SecurityException if the parcel's token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    android.content.Intent _arg0;
                    // A leading 1 means an Intent follows and 0 means null, matching what Proxy
                    // writes.
                    if ((0 != data.readInt())) {
                        _arg0 = android.content.Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.reportLog(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILogService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void reportLog(android.content.Intent intent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent != null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call that blocks until the service replies.
                    mRemote.transact(Stub.TRANSACTION_reportLog, _data, _reply, 0);
                    // Rethrows on the caller's side any exception the service wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The first user transaction code; onTransact passes any other code on to Binder.
         */
        static final int TRANSACTION_reportLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }


    /**
     * Passes the given intent to the log service.
     *
     * @param intent data
     * @throws RemoteException
     */
    void reportLog(Intent intent) throws RemoteException;
}
