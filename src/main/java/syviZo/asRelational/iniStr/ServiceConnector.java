/*
 * Handles the remote service binding. On connect it wraps the binder as a RemoteService interface,
 * stores it in ActivityProvider.service and then signals readiness. On disconnect it unbinds the
 * shared connection.
 */
package syviZo.asRelational.iniStr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import remote.ipc.service.RemoteService;

final class ServiceConnector implements ServiceConnection {
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    ActivityProvider.service = RemoteService.asInterface(service);
    // inform of connected service
    ActivityProvider.notifyServiceReady(7);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    ActivityProvider.context.getApplicationContext().unbindService(ActivityProvider.connection);
  }
}
