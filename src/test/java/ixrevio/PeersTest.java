package ixrevio;

import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	@Test
	public void registersEveryNativeUnderItsManagedType () throws Exception
	{
		for (Object peer : List.of (new SkfBleManagerCallbacks (), new SuccessCallBack ())) {
			Class<?> c = peer.getClass ();
			Runtime.Registration r = Runtime.registered.get (c);
			assertEquals (TypeManager.peerOf (peer).type, r.managedType ());
			assertTrue (r.managedType (), r.managedType ().contains ("." + c.getSimpleName () + ", "));
			long natives = Arrays.stream (c.getDeclaredMethods ()).filter (m -> m.getName ().startsWith ("n_")).count ();
			assertEquals (natives, r.natives ().size ());
			assertEquals (natives, ((String) c.getField ("__md_methods").get (null)).split ("\n").length);
		}
	}

	@Test
	public void activatesOnePeerForTheExactClassAndPassesItEachCall ()
	{
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter ().getRemoteDevice ("00:11:22:33:AA:BB");
		SkfBleManagerCallbacks callbacks = new SkfBleManagerCallbacks ();
		SuccessCallBack request = new SuccessCallBack ();
		callbacks.onError (device, "failed", 133);
		request.onRequestFailed (device, 4);
		assertEquals (List.of (List.of ("onError", device, "failed", 133)), TypeManager.peerOf (callbacks).received);
		assertEquals (List.of (List.of ("onRequestFailed", device, 4)), TypeManager.peerOf (request).received);
		assertNull (TypeManager.peerOf (new SkfBleManagerCallbacks () {}));
		assertNull (TypeManager.peerOf (new SuccessCallBack () {}));
	}

	@Test
	public void keepsReferencesUntilCleared () throws Exception
	{
		for (IGCUserPeer peer : List.of (new SkfBleManagerCallbacks (), new SuccessCallBack ())) {
			Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			peer.monodroidClearReferences ();
			assertNull (refList.get (peer));
			Object kept = new Object ();
			peer.monodroidAddReference (kept);
			peer.monodroidAddReference (kept);
			assertEquals (List.of (kept, kept), refList.get (peer));
			peer.monodroidClearReferences ();
			assertEquals (List.of (), refList.get (peer));
		}
	}
}
