// Stand-in for the Xamarin.Android runtime, which no registry serves: only what the peers call.
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Binds a peer class's n_ natives to its managed type, and passes their calls to the managed peer. */
public final class Runtime
{
	/** What one __md_methods entry names on the managed side: the handler getter and the invoker type. */
	public record Binding (String handler, String invoker) {}

	/** One registered class: its managed type, and each bound native by "name:JNI signature". */
	public record Registration (String managedType, Map<String, Binding> natives) {}

	public static final Map<Class<?>, Registration> registered = new HashMap<> ();

	/** Binds every entry ("n_name:signature:handler:invoker, assembly", one a line) to its native. */
	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		Map<String, Binding> natives = new LinkedHashMap<> ();
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] part = entry.split (":", 4);
			if (part.length < 4 || !declares (nativeClass, part [0] + ":" + part [1]))
				throw new NoSuchMethodError ("No native method to register for " + entry);
			natives.put (part [0] + ":" + part [1], new Binding (part [2], part [3]));
		}
		registered.put (nativeClass, new Registration (managedType, natives));
	}

	/** A call of the native name on self: reaches self's managed peer only through a binding. */
	public static void invoke (Object self, String name, Object... args)
	{
		for (Class<?> c = self.getClass (); c != null; c = c.getSuperclass ())
			for (Method m : c.getDeclaredMethods ())
				if (m.getName ().equals (name) && registered.containsKey (c) && registered.get (c).natives ().containsKey (key (m))) {
					TypeManager.peerOf (self).receive (name.substring (2), args);
					return;
				}
		throw new UnsatisfiedLinkError (name);
	}

	static boolean declares (Class<?> c, String key)
	{
		for (Method m : c.getDeclaredMethods ())
			if (key (m).equals (key))
				return true;
		return false;
	}

	static String key (Method m)
	{
		return m.getName () + ":" + MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ();
	}
}
