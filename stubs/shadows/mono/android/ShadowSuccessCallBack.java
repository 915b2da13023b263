// Stand-in for the Xamarin.Android runtime's native binding under Robolectric: each n_ call goes through Runtime.
package mono.android;

import android.bluetooth.BluetoothDevice;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements (className = "ixrevio.SuccessCallBack", isInAndroidSdk = false)
public class ShadowSuccessCallBack
{
	@RealObject Object real;

	@Implementation protected void n_onRequestCompleted (BluetoothDevice device) { Runtime.invoke (real, "n_onRequestCompleted", device); }
	@Implementation protected void n_onRequestFailed (BluetoothDevice device, int status) { Runtime.invoke (real, "n_onRequestFailed", device, status); }
}
