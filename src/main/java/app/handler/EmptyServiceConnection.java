/*
 * Implements ServiceConnection with empty callbacks, so a service bound through it ignores both
 * its connection and disconnection events.
 */
package app.handler;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) { }

    @Override
    public final void onServiceDisconnected(ComponentName name) { }
}
