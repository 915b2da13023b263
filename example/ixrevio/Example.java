/*
 * Drives a Nordic BleManager against Robolectric's shadowed Bluetooth stack and records what its
 * callbacks receive. The manager reports events to SkfBleManagerCallbacks, and each request
 * reports its end to SuccessCallBack. Both objects have managed peers in TypeManager, and received
 * returns those peers' calls in order. connect enqueues a request, waits for the shadow GATT,
 * offers services and answers with a status. disconnect then waits for a second request result.
 * Both poll with idleUntil, because the manager's work does not finish on one idle of the main
 * looper.
 */
package ixrevio;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.os.Looper;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import mono.android.TypeManager;
import no.nordicsemi.android.ble.BleManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part, as the app's managed code does it (see README): mvn test -Dtest=Example */
@RunWith (RobolectricTestRunner.class)
public class Example
{
	static final UUID SERVICE = UUID.randomUUID ();
	final SkfBleManagerCallbacks callbacks = new SkfBleManagerCallbacks ();
	final SuccessCallBack request = new SuccessCallBack ();
	final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter ().getRemoteDevice ("00:11:22:33:AA:BB");
	final BleManager manager = new BleManager (RuntimeEnvironment.getApplication ()) {
		@Override
		protected boolean isRequiredServiceSupported (BluetoothGatt gatt)
		{
			// A device counts as supported only when discovery found SERVICE, so connecting with
			// any other UUIDs makes the manager report an unsupported device.
			return gatt.getService (SERVICE) != null;
		}
	};

	{
		// Callbacks are set before any connect so that the first events reach the recording peer.
		// The adapter is enabled because a disabled one makes requests fail.
		manager.setGattCallbacks (callbacks);
		shadowOf (BluetoothAdapter.getDefaultAdapter ()).setEnabled (true);
	}

	static List<List<Object>> received (Object peer)
	{
		// Gives the live list of calls on the object's managed peer. An object that was never
		// activated has no peer, so this throws NullPointerException.
		return TypeManager.peerOf (peer).received ();
	}

	/** Runs posted work; Nordic discovers services on a timer thread, so this polls, a bounded number of times. */
	static void idleUntil (BooleanSupplier done)
	{
		// The loop runs at most 100 rounds of 20 ms, about 2 s, then returns quietly even if done
		// is still false, leaving the caller's asserts to expose it.
		for (int i = 0; i < 100 && !done.getAsBoolean (); i++) {
			shadowOf (Looper.getMainLooper ()).idle ();
			LockSupport.parkNanos (20_000_000);
		}
	}

	/** Connects; the device answers with the GATT status and offers the services; returns when the request ends. */
	BluetoothGatt connect (boolean autoConnect, int status, UUID... services)
	{
		// The same request object takes both done and fail, so either outcome adds a call to its
		// peer's list.
		manager.connect (device).useAutoConnect (autoConnect).done (request).fail (request).enqueue ();
		idleUntil (() -> !shadowOf (device).getBluetoothGatts ().isEmpty ());
		BluetoothGatt gatt = shadowOf (device).getBluetoothGatts ().get (0);
		// Services are added before the connection completes so that the later discovery finds
		// them.
		for (UUID service : services)
			shadowOf (gatt).addDiscoverableService (new BluetoothGattService (service, BluetoothGattService.SERVICE_TYPE_PRIMARY));
		// GATT_SUCCESS goes through the shadow's normal connect. Any other status, such as
		// GATT_ERROR, is delivered straight to the GATT callback as a disconnection carrying that
		// status.
		if (status == BluetoothGatt.GATT_SUCCESS)
			gatt.connect ();
		else
			shadowOf (gatt).getGattCallback ().onConnectionStateChange (gatt, status, BluetoothProfile.STATE_DISCONNECTED);
		// Ends once the connect request has finished, whether it succeeded or failed.
		idleUntil (() -> !received (request).isEmpty ());
		return gatt;
	}

	void disconnect ()
	{
		manager.disconnect ().done (request).fail (request).enqueue ();
		// The connect request already left one entry, so a size above one means the disconnect
		// request has finished too.
		idleUntil (() -> received (request).size () > 1);
	}

	@Test
	public void run ()
	{
		connect (false, BluetoothGatt.GATT_SUCCESS, SERVICE);
		disconnect ();
		received (callbacks).forEach (call -> System.out.println ("SkfBleManagerCallbacks " + call));
		received (request).forEach (call -> System.out.println ("SuccessCallBack " + call));
	}
}
