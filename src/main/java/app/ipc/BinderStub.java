/*
 * Receiving side of a Binder interface: each incoming transaction is checked and then handed to
 * one of three subclass handlers, chosen by variant. Low codes must carry this stub's interface
 * token, while higher codes go to Binder's own handling first.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
	public final int variant;

	/**
	 * attachInterface makes queryLocalInterface with this descriptor return this object. It also
	 * sets the descriptor that getInterfaceDescriptor reports to onTransact.
	 */
	public BinderStub(String interfaceDescriptor, int variant) {
		super();
		this.variant = variant;
		attachInterface(this, interfaceDescriptor);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

	/**
	 * Returns false, so any code a subclass does not handle here is reported as unhandled.
	 */
	public boolean handleOptionalTransaction(int code, Parcel data, Parcel reply) {
		return false;
	}

	public abstract boolean handleReplylessTransaction(Parcel data, int code);

	// Codes above LAST_CALL_TRANSACTION are offered to Binder's own handling first.
	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Variant 1 and any unlisted value go to handleOptionalTransaction, 0 to
		// handleTransaction, and 2 to handleReplylessTransaction, which gets no reply parcel.
		switch (variant) {
			default:
				if (code <= LAST_CALL_TRANSACTION) {
					// Throws if the request's token does not match, before any handler reads data.
					data.enforceInterface(getInterfaceDescriptor());
				} else if (super.onTransact(code, data, reply, flags)) {
					return true;
				}
				return handleOptionalTransaction(code, data, reply);

			case 0:
				if (code <= LAST_CALL_TRANSACTION) {
					data.enforceInterface(getInterfaceDescriptor());
				} else if (super.onTransact(code, data, reply, flags)) {
					return true;
				}
				return handleTransaction(code, data, reply);

			case 1:
				if (code <= LAST_CALL_TRANSACTION) {
					data.enforceInterface(getInterfaceDescriptor());
				} else if (super.onTransact(code, data, reply, flags)) {
					return true;
				}
				return handleOptionalTransaction(code, data, reply);

			case 2:
				if (code <= LAST_CALL_TRANSACTION) {
					data.enforceInterface(getInterfaceDescriptor());
				} else if (super.onTransact(code, data, reply, flags)) {
					return true;
				}
				return handleReplylessTransaction(data, code);
		}
	}
}
