// Stand-in for the Xamarin.Android runtime's native binding under Robolectric: each n_ call goes through Runtime.
package mono.android;

import android.bluetooth.BluetoothDevice;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * These bodies replace the peer class's JNI natives, so no native library is needed, and each call
 * is only recorded through Runtime.invoke.
 */
@Implements (className = "ixrevio.SkfBleManagerCallbacks", isInAndroidSdk = false)
public class ShadowSkfBleManagerCallbacks
{
	@RealObject Object real;

	@Implementation protected void n_onBonded (BluetoothDevice device) { Runtime.invoke (real, "n_onBonded", device); }
	@Implementation protected void n_onBondingFailed (BluetoothDevice device) { Runtime.invoke (real, "n_onBondingFailed", device); }
	@Implementation protected void n_onBondingRequired (BluetoothDevice device) { Runtime.invoke (real, "n_onBondingRequired", device); }
	@Implementation protected void n_onDeviceConnected (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceConnected", device); }
	@Implementation protected void n_onDeviceConnecting (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceConnecting", device); }
	@Implementation protected void n_onDeviceDisconnected (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceDisconnected", device); }
	@Implementation protected void n_onDeviceDisconnecting (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceDisconnecting", device); }
	@Implementation protected void n_onDeviceNotSupported (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceNotSupported", device); }
	@Implementation protected void n_onDeviceReady (BluetoothDevice device) { Runtime.invoke (real, "n_onDeviceReady", device); }
	@Implementation protected void n_onError (BluetoothDevice device, String message, int errorCode) { Runtime.invoke (real, "n_onError", device, message, errorCode); }
	@Implementation protected void n_onLinkLossOccurred (BluetoothDevice device) { Runtime.invoke (real, "n_onLinkLossOccurred", device); }
	@Implementation protected void n_onServicesDiscovered (BluetoothDevice device, boolean optionalServicesFound) { Runtime.invoke (real, "n_onServicesDiscovered", device, optionalServicesFound); }
}
