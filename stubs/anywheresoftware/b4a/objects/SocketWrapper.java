// Stand-in for B4A's Network library: a listening socket and the device's own addresses.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private java.net.ServerSocket socket;

		/** Listens on the port (0: any free one); this stand-in accepts no connections. */
		public void Initialize(BA ba, int port, String eventName) throws java.io.IOException {
			socket = new java.net.ServerSocket(port);
		}

		public void Close() throws java.io.IOException {
			if (socket != null)
				socket.close();
		}

		/** The active network's first IPv4 address that is not a loopback address, else 127.0.0.1. */
		public String GetMyIP() {
			ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			LinkProperties properties = cm.getLinkProperties(cm.getActiveNetwork());
			if (properties != null)
				for (LinkAddress a : properties.getLinkAddresses())
					if (a.getAddress() instanceof Inet4Address && !a.getAddress().isLoopbackAddress())
						return a.getAddress().getHostAddress();
			return "127.0.0.1";
		}

		/** The WiFi address, else 127.0.0.1. */
		@SuppressWarnings("deprecation")
		public String GetMyWifiIP() {
			int ip = ((WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
			return ip == 0 ? "127.0.0.1" : (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
		}
	}
}
