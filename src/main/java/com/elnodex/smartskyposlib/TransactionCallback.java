/*
 * Defines a Binder callback that reports three kinds of events: operation-name changes, state
 * changes with a result string, and QR-reading messages. A receiver subclasses Stub, whose
 * onTransact unpacks each incoming call and dispatches it to the matching method. A sender gets
 * the interface through Stub.asInterface, which returns the local object in the same process or
 * wraps a remote binder in Proxy. Proxy and onTransact must agree on the transaction codes, the
 * interface token and the order of arguments in the Parcel. Default supplies do-nothing
 * implementations.
 */
package com.elnodex.smartskyposlib;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TransactionCallback extends IInterface {
    String DESCRIPTOR = "com.elnodex.smartskyposlib.TransactionCallback";

    void onOperationNameChanged(int operationName) throws RemoteException;

    void onStateChanged(int state, String transactionResult) throws RemoteException;

    void onQrReading(String message) throws RemoteException;

    abstract class Stub extends android.os.Binder implements TransactionCallback {

        /**
         * Proxy and onTransact share these codes. Changing one side alone sends calls to the wrong
         * method or to the default branch.
         */
        static final int TRANSACTION_onStateChanged = 1;
        static final int TRANSACTION_onQrReading = 2;
        static final int TRANSACTION_onOperationNameChanged = 3;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so
            // same-process callers skip the Parcel round trip.
            attachInterface((IInterface) this, DESCRIPTOR);
        }

        public static TransactionCallback asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // This literal must equal DESCRIPTOR, or local lookups fail and every caller gets a
            // Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.elnodex.smartskyposlib.TransactionCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof TransactionCallback)) {
                return (TransactionCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only numbered call codes carry the interface token that Proxy writes first. System
            // codes such as INTERFACE_TRANSACTION do not, so checking them would fail.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads must follow the Proxy's write order: the int state first, then the result
                // string.
                case TRANSACTION_onStateChanged: {
                    int state = data.readInt();
                    String transactionResult = data.readString();
                    this.onStateChanged(state, transactionResult);
                    return true;
                }
                case TRANSACTION_onQrReading: {
                    String text = data.readString();
                    this.onQrReading(text);
                    return true;
                }
                case TRANSACTION_onOperationNameChanged: {
                    int name = data.readInt();
                    this.onOperationNameChanged(name);
                    return true;
                }
                // Unknown codes go to Binder, which handles the remaining system transactions or
                // returns false.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements TransactionCallback {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder iBinder) {
                this.mRemote = iBinder;
            }


            @Override
            public void onOperationNameChanged(int operationName) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(operationName);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, so no
                    // reply Parcel is passed and onTransact writes none for these codes. An
                    // exception thrown by the receiver's method is not delivered back here.
                    this.mRemote.transact(TRANSACTION_onOperationNameChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }


            @Override
            public void onStateChanged(int state, String transactionResult) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(transactionResult);
                    this.mRemote.transact(TRANSACTION_onStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onQrReading(String line) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(line);
                    this.mRemote.transact(TRANSACTION_onQrReading, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Returns the remote binder, so passing it to asInterface again yields a new Proxy
             * rather than a local object.
             */
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    class Default implements TransactionCallback {
        @Override
        public IBinder asBinder() {
            // No binder backs this no-op implementation, so it cannot be passed across processes.
            return null;
        }

        @Override
        public void onOperationNameChanged(int operationName) throws RemoteException {
        }

        @Override
        public void onStateChanged(int state, String transactionResult) throws RemoteException {
        }

        @Override
        public void onQrReading(String message) throws RemoteException {
        }
    }
}
