// Stand-in for the Xamarin.Android runtime, which no registry serves: only what the peers call.
package mono.android;

import java.util.*;

/** Creates the managed peer of a Java object. */
public final class TypeManager
{
	/** Stands for the managed instance: its type, and each call it received, in order, as [name, args...]. */
	public record Peer (String type, List<List<Object>> received) {}

	static final Map<Object, Peer> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] parameters)
	{
		// signature and parameters are ignored here. Xamarin.Android's TypeManager uses them to
		// construct the managed instance.
		peers.put (instance, new Peer (typeName, Collections.synchronizedList (new ArrayList<> ())));
	}

	public static Peer peerOf (Object instance)
	{
		return peers.get (instance);
	}
}
