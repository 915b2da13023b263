// Stand-in for the Xamarin.Android runtime, which no registry serves: only what the peers call.
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.*;
import java.util.stream.Stream;

/** Binds a peer class's n_ natives to its managed type and passes their calls to the managed peer. */
public final class Runtime
{
	/** One registered class: its managed type, and per "n_name:JNI signature" its "handler getter:invoker". */
	public record Registration (String managedType, Map<String, String> natives) {}

	public static final Map<Class<?>, Registration> registered = new HashMap<> ();

	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		Map<String, String> natives = new HashMap<> ();
		for (String entry : methods.split ("\n")) {
			String[] part = entry.split (":", 3);
			String key = part [0] + ":" + (part.length < 3 ? "" : part [1]);
			if (Arrays.stream (nativeClass.getDeclaredMethods ()).noneMatch (m -> key (m).equals (key)))
				throw new NoSuchMethodError ("No native method to register for " + entry);
			natives.put (key, part [2]);
		}
		registered.put (nativeClass, new Registration (managedType, natives));
	}

	/** A call of the native name on self: it reaches self's managed peer only through a binding. */
	public static void invoke (Object self, String name, Object... args)
	{
		for (Class<?> c = self.getClass (); c != null; c = c.getSuperclass ()) {
			Registration r = registered.get (c);
			if (r != null && r.natives ().keySet ().stream ().anyMatch (key -> key.startsWith (name + ":"))) {
				// Only records the call as [name without n_, args...] on the peer. The
				// Xamarin.Android runtime instead runs the managed method bound to the native.
				TypeManager.peerOf (self).received ().add (Stream.concat (Stream.of (name.substring (2)), Stream.of (args)).toList ());
				return;
			}
		}
		throw new UnsatisfiedLinkError (name);
	}

	static String key (Method m)
	{
		return m.getName () + ":" + MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ();
	}
}
