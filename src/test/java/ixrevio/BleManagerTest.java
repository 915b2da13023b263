/*
 * Checks, through an Example host, which callbacks the BleManager sends and in what order. It
 * covers connecting, disconnecting, link loss, unsupported devices, bonding, connection errors and
 * a disabled adapter. Each test compares the peers' recorded calls with lists built by call. Tests
 * wait with idleUntil where events arrive later.
 */
package ixrevio;

import static android.bluetooth.BluetoothDevice.*;
import static ixrevio.Example.*;
import static no.nordicsemi.android.ble.callback.FailCallback.*;
import static no.nordicsemi.android.ble.error.GattError.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.content.Intent;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class BleManagerTest
{
	// JUnit makes a new instance for each test method, so every test gets a fresh host with empty
	// recorded lists.
	final Example host = new Example ();

	List<Object> call (String name, Object... args)
	{
		// Builds one expected record: the name, then the host's device, then args. For example,
		// call("onServicesDiscovered", false) gives [onServicesDiscovered, device, false], the
		// same shape Runtime.invoke stores.
		return Stream.concat (Stream.of (name, host.device), Stream.of (args)).toList ();
	}

	@Test
	public void connectsThenDisconnects ()
	{
		host.connect (false, GATT_SUCCESS, SERVICE);
		host.disconnect ();
		// Order and count must match exactly: four events for connecting and two for
		// disconnecting. onServicesDiscovered reports false for optional services.
		assertEquals (List.of (call ("onDeviceConnecting"), call ("onDeviceConnected"), call ("onServicesDiscovered", false), call ("onDeviceReady"),
			call ("onDeviceDisconnecting"), call ("onDeviceDisconnected")), received (host.callbacks));
		// One completion comes from the connect request and one from the disconnect request.
		assertEquals (List.of (call ("onRequestCompleted"), call ("onRequestCompleted")), received (host.request));
	}

	@Test
	public void reportsLinkLoss ()
	{
		// Connects with autoConnect true; the GATT_CONN_TIMEOUT disconnect that follows is
		// expected to surface as onLinkLossOccurred, which arrives later, hence the wait.
		BluetoothGatt gatt = host.connect (true, GATT_SUCCESS, SERVICE);
		shadowOf (gatt).getGattCallback ().onConnectionStateChange (gatt, GATT_CONN_TIMEOUT, BluetoothProfile.STATE_DISCONNECTED);
		idleUntil (() -> received (host.callbacks).contains (call ("onLinkLossOccurred")));
		assertTrue (received (host.callbacks).contains (call ("onLinkLossOccurred")));
	}

	@Test
	public void reportsUnsupportedDevices ()
	{
		// A random UUID is never SERVICE, so isRequiredServiceSupported returns false and the
		// connect request fails with REASON_DEVICE_NOT_SUPPORTED.
		host.connect (false, GATT_SUCCESS, UUID.randomUUID ());
		assertTrue (received (host.callbacks).contains (call ("onDeviceNotSupported")));
		assertEquals (List.of (call ("onRequestFailed", REASON_DEVICE_NOT_SUPPORTED)), received (host.request));
	}

	@Test
	public void reportsBonding ()
	{
		host.connect (false, GATT_SUCCESS, SERVICE);
		// Each pair is {new state, previous state}. NONE to BONDING asks for bonding, BONDING to
		// BONDED reports bonded, and BONDING to NONE reports a failure.
		for (int[] state : new int[][] { { BOND_BONDING, BOND_NONE }, { BOND_BONDED, BOND_BONDING }, { BOND_NONE, BOND_BONDING } })
			RuntimeEnvironment.getApplication ().sendBroadcast (new Intent (ACTION_BOND_STATE_CHANGED).putExtra (EXTRA_DEVICE, host.device)
				.putExtra (EXTRA_BOND_STATE, state [0]).putExtra (EXTRA_PREVIOUS_BOND_STATE, state [1]));
		idleUntil (() -> received (host.callbacks).size () >= 7);
		// The first four callbacks come from connecting (connecting, connected, services
		// discovered, ready), so the bonding events sit at indices 4 to 6.
		assertEquals (List.of (call ("onBondingRequired"), call ("onBonded"), call ("onBondingFailed")), received (host.callbacks).subList (4, 7));
	}

	@Test
	public void reportsConnectionErrorsWithTheirStatus ()
	{
		// No services are offered, because the GATT_ERROR disconnect ends the connection before
		// any discovery.
		host.connect (false, GATT_ERROR);
		assertTrue (received (host.callbacks).contains (call ("onError", "Error on connection state change", GATT_ERROR)));
	}

	@Test
	public void failsRequestsWhileBluetoothIsOff ()
	{
		shadowOf (BluetoothAdapter.getDefaultAdapter ()).setEnabled (false);
		// Calls the manager directly rather than host.connect, which would wait for a GATT that
		// never opens. Only fail is attached, so the failure is the one expected call.
		host.manager.connect (host.device).fail (host.request).enqueue ();
		idleUntil (() -> !received (host.request).isEmpty ());
		assertEquals (List.of (call ("onRequestFailed", REASON_BLUETOOTH_DISABLED)), received (host.request));
	}
}
