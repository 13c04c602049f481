/*
 * Caller side of a Binder interface. newRequestParcel starts a request with the interface token,
 * the caller writes the arguments, and a transact method sends it to remote, waits, and checks or
 * returns the reply. Every transact method recycles the request parcel, so a caller must not reuse
 * it afterwards.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
	public final IBinder remote;
	public final int variant;
	public final String interfaceDescriptor;

	public RemoteProxy(IBinder remote, String interfaceDescriptor, int variant) {
		this.variant = variant;
		this.remote = remote;
		this.interfaceDescriptor = interfaceDescriptor;
	}

	@Override
	public final IBinder asBinder() {
		switch (variant) {
			case 0:
				return remote;

			case 1:
				return remote;

			case 2:
				return remote;

			default:
				return remote;
		}
	}

	/**
	 * The returned reply belongs to the caller, who must recycle it. On a RuntimeException,
	 * including one rethrown by readException from the remote side, the reply is recycled before
	 * the exception propagates.
	 */
	public Parcel transactExpectReply(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RuntimeException throwable) {
			reply.recycle();
			throw throwable;
		} finally {
			data.recycle();
		}
		return reply;
	}

	/**
	 * Same steps and parcel ownership as transactExpectReply.
	 */
	public Parcel transactAndCheck(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RuntimeException throwable) {
			reply.recycle();
			throw throwable;
		} finally {
			data.recycle();
		}
		return reply;
	}

	public Parcel newRequestParcel() {
		switch (variant) {
			default:
				{
					Parcel data = Parcel.obtain();
					// Written first so the stub's enforceInterface can match it.
					data.writeInterfaceToken(interfaceDescriptor);
					return data;
				}

			case 1:
				{
					Parcel data = Parcel.obtain();
					data.writeInterfaceToken(interfaceDescriptor);
					return data;
				}
		}
	}

	/**
	 * Like transactExpectReply, but any throwable, including a checked RemoteException, leaves
	 * through sneakyThrow, so no throws clause is needed.
	 */
	public Parcel transactAndRethrow(Parcel data, int code) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				remote.transact(code, data, reply, 0);
				reply.readException();
			} catch (RuntimeException throwable) {
				reply.recycle();
				throw throwable;
			} finally {
				data.recycle();
			}
			return reply;
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	/**
	 * Sends with flags 0, so the call waits for the reply, checks it for a remote exception, then
	 * recycles both parcels and returns nothing.
	 */
	public void transactOneWay(Parcel data, int code) {
		try {
			switch (variant) {
				default:
					{
						Parcel reply = Parcel.obtain();
						try {
							remote.transact(code, data, reply, 0);
							reply.readException();
						} finally {
							data.recycle();
							reply.recycle();
						}
					}
					break;

				case 2:
					{
						Parcel reply = Parcel.obtain();
						try {
							remote.transact(code, data, reply, 0);
							reply.readException();
						} finally {
							data.recycle();
							reply.recycle();
						}
					}
					break;
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
