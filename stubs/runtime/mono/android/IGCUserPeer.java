// Stand-in for the Xamarin.Android runtime, which no registry serves: only what the peers call.
package mono.android;

/** A Java object whose references the managed side keeps alive. */
public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
