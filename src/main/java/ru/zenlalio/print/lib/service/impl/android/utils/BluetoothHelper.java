/*
 * Creates Bluetooth RFCOMM server and client sockets by reflection on hidden Android Bluetooth
 * members: nested classes, private constructors, fields and methods reached through setAccessible.
 * The server path asks a channel picker for channels until one binds, registers a service record
 * for it and attaches the record handle to the socket. Client sockets are built through a private
 * BluetoothSocket constructor, and createConnector picks a UUID for a remote address and builds
 * one. Missing hidden members surface as RuntimeException, while an IOException thrown inside a
 * reflected call is unwrapped and rethrown as is.
 */
package ru.zenlalio.print.lib.service.impl.android.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelUuid;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import timber.log.Timber;

public class BluetoothHelper {
    /**
     * The well-known Serial Port Profile UUID, used by createConnector when the device reports no
     * cached UUIDs.
     */
    static UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");


    /**
     * Returns a listening socket on the first free channel that also gets a service record under
     * the given name and UUID, or throws IOException when channels run out or registration fails.
     */
    public static BluetoothServerSocket listenUsingRfcommWithServiceRecord(BluetoothAdapter bluetoothAdapter,
                                                                           String bluetoothDeviceName,
                                                                           UUID bluetoothDeviceUuid,
                                                                           boolean requireAuth) throws IOException {


        try {
            Class cRfcommChannelPicker = null;
            // Searches the adapter's declared nested classes for the channel picker by canonical
            // name, logging each class name on the way.
            for (Class d : BluetoothAdapter.class.getDeclaredClasses()) {
                Timber.tag("BluetoothHelper").e("TO class " + d.getCanonicalName());
                if (d.getCanonicalName().equals(BluetoothAdapter.class.getName() + ".RfcommChannelPicker")) {
                    cRfcommChannelPicker = d;
                    break;
                }
            }
            if (cRfcommChannelPicker == null) {
                throw new RuntimeException("can't find the rfcomm channel picker class");
            }

            Constructor ctor = cRfcommChannelPicker.getDeclaredConstructor(UUID.class);
            if (ctor == null) {
                throw new RuntimeException("can't find the constructor for rfcomm channel picker");
            }
            // The picker is built for the requested UUID and then handed out channel numbers one
            // call at a time.
            Object channelPicker = ctor.newInstance(bluetoothDeviceUuid);

            Method m = cRfcommChannelPicker.getDeclaredMethod("nextChannel");
            m.setAccessible(true);

            // Loops over channels: a channel that is busy is skipped and the next one tried, so
            // the loop ends only on return or exception.
            while (true) {
                int channel = (Integer) m.invoke(channelPicker);
                // The picker returns -1 when it has no channels left.
                if (channel == -1) {
                    throw new IOException("No available channels");
                }
                BluetoothServerSocket ss;
                try {
                    // Passing true makes a busy channel throw InUse instead of an IOException,
                    // which lets the loop move on.
                    ss = listenUsingRfcomm(channel, requireAuth, true);
                } catch (InUse e) {
                    continue;
                }

                // Reads the adapter's private service object to register a service record for the
                // name, UUID and bound channel.
                Field mServiceField = bluetoothAdapter.getClass().getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object mService = mServiceField.get(bluetoothAdapter);
                Method addRfcommServiceRecord = mService.getClass()
                        .getDeclaredMethod("addRfcommServiceRecord", String.class, ParcelUuid.class,
                                Integer.TYPE, IBinder.class);
                addRfcommServiceRecord.setAccessible(true);
                // The call returns a record handle, with -1 meaning registration failed.
                int handle = (Integer) addRfcommServiceRecord.invoke(mService, bluetoothDeviceName,
                        new ParcelUuid(bluetoothDeviceUuid), channel, new Binder());
                if (handle != -1) {
                    // On success, the adapter's private handler and the record handle are passed
                    // to the socket's private setCloseHandler method before returning it.
                    Field mHandlerField = bluetoothAdapter.getClass().getDeclaredField("mHandler");
                    mHandlerField.setAccessible(true);
                    Object mHandler = mHandlerField.get(bluetoothAdapter);
                    Method setService_record =  ss.getClass().getDeclaredMethod("setCloseHandler",
                            Handler.class,
                            Integer.TYPE);
                    setService_record.setAccessible(true);
                    setService_record.invoke(ss, mHandler, handle);
                    return ss;
                } else {
                    try {
                        // The bound socket is closed before reporting the failed registration; any
                        // error from closing it is ignored.
                        ss.close();
                    } catch (IOException e) {
                    }
                    throw new IOException("Not able to register SDP record for "
                            + bluetoothDeviceName);
                }
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Unwraps failures thrown inside reflected calls: an IOException is rethrown
            // unchanged, anything else is wrapped in RuntimeException.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * Builds a server socket through the private constructor with the RFCOMM type constant, false,
     * requireAuth and the channel, then binds and listens through the inner socket's bindListen,
     * which returns an error code.
     */
    private static BluetoothServerSocket listenUsingRfcomm(int channel, boolean requireAuth, boolean errorIfInUse)
            throws IOException, InUse {


        try {

            Constructor ctor =
                    BluetoothServerSocket.class.getDeclaredConstructor(Integer.TYPE, Boolean.TYPE, Boolean.TYPE,
                            Integer.TYPE);
            if (ctor == null) {
                throw new RuntimeException("can't find the constructor");
            }
            ctor.setAccessible(true);

            Field typeField = BluetoothSocket.class.getDeclaredField("TYPE_RFCOMM");
            typeField.setAccessible(true);
            // TYPE_RFCOMM and EADDRINUSE are read from private static fields, so their values come
            // from the running platform.
            final int type = (Integer) typeField.get(null);

            Field eaddrinuseField = BluetoothSocket.class.getDeclaredField("EADDRINUSE");
            eaddrinuseField.setAccessible(true);
            final int eaddrinuse = (Integer) eaddrinuseField.get(null);

            final BluetoothServerSocket socket;
            socket = (BluetoothServerSocket) ctor.newInstance(type, false, requireAuth, channel);

            Field socketField = socket.getClass().getDeclaredField("mSocket");
            socketField.setAccessible(true);
            final Object socketObject = socketField.get(socket);
            Method bindListenMethod = socketObject.getClass().getDeclaredMethod("bindListen");
            bindListenMethod.setAccessible(true);
            final int err = (Integer) bindListenMethod.invoke(socketObject);
            // With errorIfInUse set, an address-in-use code becomes InUse so the caller can try
            // another channel.
            if (errorIfInUse && err == eaddrinuse) {
                throw new InUse();
            }
            // Any other non-zero code closes the socket and calls throwErrnoNative with the code,
            // so its exception reaches the caller through the InvocationTargetException handling
            // below.
            if (err != 0) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
                Method throwErrnoNative = socketObject.getClass().getMethod("throwErrnoNative", Integer.TYPE);
                throwErrnoNative.invoke(socketObject, err);
            }
            return socket;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                throw new RuntimeException(e.getCause());
            }
        }

    }


    /**
     * Passes false for errorIfInUse, so a busy channel is handled like any other bind error rather
     * than as InUse.
     */
    public static BluetoothServerSocket listenUsingRfcomm(int channel, boolean requireAuth) throws IOException {
        return listenUsingRfcomm(channel, requireAuth, false);
    }

    /**
     * Calls the private BluetoothSocket constructor with the RFCOMM type, -1, false, true, the
     * device, the channel and the UUID wrapped in a ParcelUuid, or null when no UUID is given.
     */
    private static BluetoothSocket createRfcommSocketToServiceRecord(BluetoothDevice device, int channel, UUID uuid,
                                                                     boolean requireAuth) throws IOException {
        try {
            Constructor ctor =
                    BluetoothSocket.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE,
                            BluetoothDevice.class, Integer.TYPE, ParcelUuid.class);
            if (ctor == null) {
                throw new RuntimeException("can't find the constructor for socket");
            }
            ctor.setAccessible(true);
            Field typeField = BluetoothSocket.class.getDeclaredField("TYPE_RFCOMM");
            typeField.setAccessible(true);
            final int type = (Integer) typeField.get(null);

            return (BluetoothSocket) ctor.newInstance(type, -1, false, true, device, channel,
                    uuid != null ? new ParcelUuid(uuid) : null);
        } catch (NoSuchMethodException e) {
            Timber.tag("BluetoothHelper").e(e);
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            Timber.tag("BluetoothHelper").e(e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            Timber.tag("BluetoothHelper").e(e);
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            Timber.tag("BluetoothHelper").e(e);
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                Timber.tag("BluetoothHelper").e(e);
                throw (IOException) e.getCause();
            } else {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public static BluetoothSocket createRfcommSocketToServiceRecord(BluetoothDevice device, UUID uuid,
                                                                    boolean requireAuth) throws IOException {
        // Channel -1 is passed together with the UUID.
        return createRfcommSocketToServiceRecord(device, -1, uuid, requireAuth);
    }

    public static BluetoothSocket createRfcommSocket(BluetoothDevice device, int channel, boolean requireAuth)
            throws IOException {
        // The channel is given directly and the UUID is null.
        return createRfcommSocketToServiceRecord(device, channel, null, requireAuth);
    }

    /**
     * Unchecked signal thrown by the private listenUsingRfcomm when a channel is busy; the channel
     * loop above catches it and tries the next channel.
     */
    private static class InUse extends RuntimeException {
        private static final long serialVersionUID = -4168981068939159948L;
    }


    /**
     * Builds, but does not connect, an RFCOMM socket to the device with the given address, using
     * the default adapter.
     */
    public static BluetoothSocket createConnector(String addr) {
        BluetoothAdapter blueFactory = BluetoothAdapter.getDefaultAdapter();

        final BluetoothDevice btDevice = blueFactory.getRemoteDevice(addr);

        // device may have no cached service uuids yet
        final ParcelUuid[] deviceUuids = btDevice.getUuids();

        final UUID deviceUuid = (deviceUuids == null || deviceUuids.length == 0) ? null : deviceUuids[0].getUuid();

        // The device's first cached UUID wins; with a null or empty list, for example, MY_UUID is
        // used.
        final UUID uuid = (deviceUuid == null) ? MY_UUID : deviceUuid;

        BluetoothSocket result = null;

        try {

            result = createRfcommSocketToServiceRecord(
                    btDevice, uuid, false);

        } catch (IOException e) {
            // An IOException is logged and the method returns null, so callers must check for
            // null.
            Timber.tag("BluetoothHelper").e(e);
        }

        return result;
    }


}
