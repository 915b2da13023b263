// Stand-in for the Xamarin.Android runtime, which no registry serves: only what the peers call.
package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Creates the managed peer of a Java object. */
public final class TypeManager
{
	/** Stands for the managed instance: its type, and each call it received, in order, as [name, args...]. */
	public static final class Peer
	{
		public final String type;
		public final List<List<Object>> received = Collections.synchronizedList (new ArrayList<> ());

		Peer (String type)
		{
			this.type = type;
		}

		void receive (String name, Object[] args)
		{
			List<Object> call = new ArrayList<> (Arrays.asList (args));
			call.add (0, name);
			received.add (call);
		}
	}

	static final Map<Object, Peer> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] parameters)
	{
		peers.put (instance, new Peer (typeName));
	}

	public static Peer peerOf (Object instance)
	{
		return peers.get (instance);
	}
}
