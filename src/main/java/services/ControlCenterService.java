/*
 * A bound service whose binder lets the client move it into the foreground. startInForeground
 * creates the control_center channel at minimum importance only when it is missing. It then posts
 * notification 1 titled with control_center.
 */
package services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import com.welrovan.os14.launcher.R;

public class ControlCenterService extends Service {
	public class LocalBinder extends Binder {
		public void startInForeground() {
			NotificationManager manager = getSystemService(NotificationManager.class);
			if (manager.getNotificationChannel("control_center") == null)
				manager.createNotificationChannel(new NotificationChannel("control_center", getString(R.string.control_center),
						NotificationManager.IMPORTANCE_MIN));
			startForeground(1, new Notification.Builder(ControlCenterService.this, "control_center")
					.setSmallIcon(android.R.drawable.ic_menu_manage).setContentTitle(getString(R.string.control_center)).build());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A new binder for each bind, and all of them act on the same service.
		return new LocalBinder();
	}
}
