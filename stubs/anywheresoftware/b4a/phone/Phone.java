// Stand-in for B4A's Phone library: the device's data state and settings, and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	/** The mobile data state: CONNECTED, CONNECTING, DISCONNECTED, SUSPENDED or UNKNOWN. */
	public String GetDataState() {
		switch (((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState()) {
			case TelephonyManager.DATA_CONNECTED:
				return "CONNECTED";
			case TelephonyManager.DATA_CONNECTING:
				return "CONNECTING";
			case TelephonyManager.DATA_DISCONNECTED:
				return "DISCONNECTED";
			case TelephonyManager.DATA_SUSPENDED:
				return "SUSPENDED";
			default:
				return "UNKNOWN";
		}
	}

	/** A global system setting such as wifi_on, "" where unset. */
	public String GetSettings(String setting) {
		String value = Settings.Global.getString(BA.applicationContext.getContentResolver(), setting);
		return value == null ? "" : value;
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}
}
