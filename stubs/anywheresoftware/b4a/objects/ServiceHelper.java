// Stand-in for B4A's ServiceHelper: an activity's first layout waits until the starter service exists.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public static class StarterHelper {
		private static final ArrayList<Runnable> waitingForStarter = new ArrayList<Runnable>();

		/** True where the starter service exists; else starts it and runs afterStarter once it is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean service) {
			Class<?> starter;
			try {
				starter = Class.forName(processBA.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (BA.of(starter) != null)
				return true;
			waitingForStarter.add(afterStarter);
			activity.startService(new Intent(activity, starter));
			return false;
		}

		/** Called by the starter service when it has been created. */
		public static void starterCreated() {
			for (Runnable r : waitingForStarter)
				BA.handler.post(r);
			waitingForStarter.clear();
		}
	}
}
