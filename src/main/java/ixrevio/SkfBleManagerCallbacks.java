/*
 * Bridges the Nordic BLE manager's lifecycle callbacks from Java into a managed .NET type through
 * the Mono Android runtime. The static block registers the class and its native method table once,
 * when the class loads, and the constructor then binds each new instance to its managed peer.
 * Every public callback does no work of its own and passes its arguments unchanged to a matching
 * native method whose body lives on the managed side. The reference list keeps Java objects
 * reachable for as long as the managed side asks.
 */
package ixrevio;

public class SkfBleManagerCallbacks
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		no.nordicsemi.android.ble.BleManagerCallbacks
{
	/**
	 * Each newline-ended entry reads name, JNI signature, handler getter, and invoker type with
	 * assembly, separated by colons, pairing each private native n_ method below with its managed
	 * handler; for example (Landroid/bluetooth/BluetoothDevice;Z)V in the n_onServicesDiscovered
	 * entry means a BluetoothDevice and a boolean in, void out.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBonded:(Landroid/bluetooth/BluetoothDevice;)V:GetOnBonded_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onBondingFailed:(Landroid/bluetooth/BluetoothDevice;)V:GetOnBondingFailed_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onBondingRequired:(Landroid/bluetooth/BluetoothDevice;)V:GetOnBondingRequired_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceConnected:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceConnected_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceConnecting:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceConnecting_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceDisconnected:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceDisconnected_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceDisconnecting:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceDisconnecting_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceNotSupported:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceNotSupported_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onDeviceReady:(Landroid/bluetooth/BluetoothDevice;)V:GetOnDeviceReady_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onError:(Landroid/bluetooth/BluetoothDevice;Ljava/lang/String;I)V:GetOnError_Landroid_bluetooth_BluetoothDevice_Ljava_lang_String_IHandler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onLinkLossOccurred:(Landroid/bluetooth/BluetoothDevice;)V:GetOnLinkLossOccurred_Landroid_bluetooth_BluetoothDevice_Handler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"n_onServicesDiscovered:(Landroid/bluetooth/BluetoothDevice;Z)V:GetOnServicesDiscovered_Landroid_bluetooth_BluetoothDevice_ZHandler:NO.Nordicsemi.Android.Ble.IBleManagerCallbacksInvoker, NordicBle\n" +
			"";
		// Runs once at class load, before any instance exists, tying this Java class to the named
		// managed type and its method table.
		mono.android.Runtime.register ("XFormsNextGeneration.Droid.SkfBleManagerCallbacks, XFormsNextGeneration.Android", SkfBleManagerCallbacks.class, __md_methods);
	}
	public SkfBleManagerCallbacks ()
	{
		super ();
		// The exact-class test means only a direct instance of this class, not a subclass, is
		// activated here.
		if (getClass () == SkfBleManagerCallbacks.class) {
			// Binds this Java object to a new instance of the named managed type, passing no
			// constructor arguments.
			mono.android.TypeManager.Activate ("XFormsNextGeneration.Droid.SkfBleManagerCallbacks, XFormsNextGeneration.Android", "", this, new java.lang.Object[] {  });
		}
	}
	/**
	 * Each callback below is a one-line pass-through: the library calls the public method, and its
	 * private native counterpart carries the same arguments into managed code.
	 */
	public void onBonded (android.bluetooth.BluetoothDevice device)
	{
		n_onBonded (device);
	}
	private native void n_onBonded (android.bluetooth.BluetoothDevice device);
	public void onBondingFailed (android.bluetooth.BluetoothDevice device)
	{
		n_onBondingFailed (device);
	}
	private native void n_onBondingFailed (android.bluetooth.BluetoothDevice device);
	public void onBondingRequired (android.bluetooth.BluetoothDevice device)
	{
		n_onBondingRequired (device);
	}
	private native void n_onBondingRequired (android.bluetooth.BluetoothDevice device);
	public void onDeviceConnected (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceConnected (device);
	}
	private native void n_onDeviceConnected (android.bluetooth.BluetoothDevice device);
	public void onDeviceConnecting (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceConnecting (device);
	}
	private native void n_onDeviceConnecting (android.bluetooth.BluetoothDevice device);
	public void onDeviceDisconnected (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceDisconnected (device);
	}
	private native void n_onDeviceDisconnected (android.bluetooth.BluetoothDevice device);
	public void onDeviceDisconnecting (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceDisconnecting (device);
	}
	private native void n_onDeviceDisconnecting (android.bluetooth.BluetoothDevice device);
	public void onDeviceNotSupported (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceNotSupported (device);
	}
	private native void n_onDeviceNotSupported (android.bluetooth.BluetoothDevice device);
	public void onDeviceReady (android.bluetooth.BluetoothDevice device)
	{
		n_onDeviceReady (device);
	}
	private native void n_onDeviceReady (android.bluetooth.BluetoothDevice device);
	/**
	 * The message and integer code go through unaltered, so any meaning given to errorCode comes
	 * from the managed side.
	 */
	public void onError (android.bluetooth.BluetoothDevice device, java.lang.String message, int errorCode)
	{
		n_onError (device, message, errorCode);
	}
	private native void n_onError (android.bluetooth.BluetoothDevice device, java.lang.String message, int errorCode);
	public void onLinkLossOccurred (android.bluetooth.BluetoothDevice device)
	{
		n_onLinkLossOccurred (device);
	}
	private native void n_onLinkLossOccurred (android.bluetooth.BluetoothDevice device);
	/**
	 * optionalServicesFound passes straight through as the JNI boolean (Z) in this method's table
	 * entry.
	 */
	public void onServicesDiscovered (android.bluetooth.BluetoothDevice device, boolean optionalServicesFound)
	{
		n_onServicesDiscovered (device, optionalServicesFound);
	}
	private native void n_onServicesDiscovered (android.bluetooth.BluetoothDevice device, boolean optionalServicesFound);
	/**
	 * Created lazily on the first add, so a peer that never receives references allocates no list.
	 */
	private java.util.ArrayList refList;
	/**
	 * Holding obj in this field keeps it reachable from Java's garbage collector while this object
	 * is alive; the same object added twice is stored twice, since ArrayList keeps every add.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	/**
	 * Empties the list but keeps it allocated; does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
