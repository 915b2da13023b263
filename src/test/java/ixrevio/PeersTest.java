package ixrevio;

import static org.junit.Assert.*;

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
	final List<IGCUserPeer> peers = List.of (new SkfBleManagerCallbacks (), new SuccessCallBack ());

	@Test
	public void registersAndBindsEveryNative () throws Exception
	{
		for (IGCUserPeer peer : peers) {
			Class<?> c = peer.getClass ();
			String type = Runtime.registered.get (c).managedType ();
			// The managed type name must contain the simple class name after a dot and before the
			// comma that starts the assembly part.
			assertTrue (type, type.contains ("." + c.getSimpleName () + ", "));
			// Counts the class's own n_ methods. Each must be registered, and __md_methods must
			// list each on its own line.
			long natives = Arrays.stream (c.getDeclaredMethods ()).filter (m -> m.getName ().startsWith ("n_")).count ();
			assertEquals (natives, Runtime.registered.get (c).natives ().size ());
			assertEquals (natives, c.getField ("__md_methods").get (null).toString ().split ("\n").length);
		}
	}

	@Test
	public void activatesOnePeerForTheExactClassOnly ()
	{
		for (IGCUserPeer peer : peers)
			assertEquals (Runtime.registered.get (peer.getClass ()).managedType (), TypeManager.peerOf (peer).type ());
		// Anonymous subclasses get no peer, because activation is tied to the exact class.
		assertNull (TypeManager.peerOf (new SkfBleManagerCallbacks () {}));
		assertNull (TypeManager.peerOf (new SuccessCallBack () {}));
	}

	@Test
	public void keepsReferencesUntilCleared () throws Exception
	{
		Object kept = new Object ();
		for (IGCUserPeer peer : peers) {
			Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			// Clearing a peer that holds no references leaves refList null. The list is made only
			// by the first add, and a later clear empties it rather than dropping it.
			peer.monodroidClearReferences ();
			assertNull (refList.get (peer));
			peer.monodroidAddReference (kept);
			// Duplicates are kept: adding the same object twice stores it twice.
			peer.monodroidAddReference (kept);
			assertEquals (List.of (kept, kept), refList.get (peer));
			peer.monodroidClearReferences ();
			assertEquals (List.of (), refList.get (peer));
		}
	}
}
