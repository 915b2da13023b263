/*
 * Forwards the outcome of a Nordic BLE request from Java to a managed .NET peer, acting as both
 * the success and the failure callback, so one instance can be handed to a request for either
 * outcome. Registration, activation and the reference list work as in the manager callback
 * wrapper.
 */
package ixrevio;

public class SuccessCallBack
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		no.nordicsemi.android.ble.callback.SuccessCallback,
		no.nordicsemi.android.ble.callback.FailCallback
{
	public static final String __md_methods;
	static {
		// The two entries name different invoker types because the methods come from two separate
		// interfaces.
		__md_methods = 
			"n_onRequestCompleted:(Landroid/bluetooth/BluetoothDevice;)V:GetOnRequestCompleted_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.Callback.ISuccessCallbackInvoker, NordicBle\n" +
			"n_onRequestFailed:(Landroid/bluetooth/BluetoothDevice;I)V:GetOnRequestFailed_Landroid_bluetooth_BluetoothDevice_IHandler:NO.Nordicsemi.Android.Ble.Callback.IFailCallbackInvoker, NordicBle\n" +
			"";
		mono.android.Runtime.register ("XFormsNextGeneration.Droid.SuccessCallBack, XFormsNextGeneration.Android", SuccessCallBack.class, __md_methods);
	}
	public SuccessCallBack ()
	{
		super ();
		if (getClass () == SuccessCallBack.class) {
			mono.android.TypeManager.Activate ("XFormsNextGeneration.Droid.SuccessCallBack, XFormsNextGeneration.Android", "", this, new java.lang.Object[] {  });
		}
	}
	public void onRequestCompleted (android.bluetooth.BluetoothDevice device)
	{
		n_onRequestCompleted (device);
	}
	private native void n_onRequestCompleted (android.bluetooth.BluetoothDevice device);
	/**
	 * status is the integer the library reports for the failed request and is passed on without
	 * checks.
	 */
	public void onRequestFailed (android.bluetooth.BluetoothDevice device, int status)
	{
		n_onRequestFailed (device, status);
	}
	private native void n_onRequestFailed (android.bluetooth.BluetoothDevice device, int status);
	/**
	 * Same lazy list as in the other wrapper; monodroidClearReferences empties it rather than
	 * discarding it.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
