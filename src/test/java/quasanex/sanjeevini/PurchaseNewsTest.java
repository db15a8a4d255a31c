/*
 * Robolectric tests of the connection check, the purchase and licence check, and the news
 * download. device sets up the fake network, telephony and WiFi state that main._checkconnection
 * reads. serve runs a local HTTPS server that stands in for the seminar site, and the app's own
 * HTTP client talks to it. awaitDownload alternates real sleeps with idling the looper until the
 * response has been handled. tearDown clears the owned product and stops the server, so that no
 * test affects the next.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class PurchaseNewsTest {
	private HttpsServer seminars;

	@After
	public void tearDown() {
		// Clears the product that a test marked as owned, so that the next purchase test starts
		// unpaid.
		BillingManager3.markOwned(null);
		if (seminars != null)
			seminars.stop(0);
	}

	static Object system(String service) {
		return RuntimeEnvironment.getApplication().getSystemService(service);
	}

	/** The device's state: its address on the active network, mobile data, its WiFi address (null: none). */
	static void device(String address, int dataState, String wifi) throws Exception {
		ConnectivityManager cm = (ConnectivityManager) system(Context.CONNECTIVITY_SERVICE);
		LinkProperties link = new LinkProperties();
		// With no address the active network has empty link properties, which counts as no
		// connection.
		if (address != null)
			link.addLinkAddress(new LinkAddress(address + "/24"));
		shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
		shadowOf((TelephonyManager) system(Context.TELEPHONY_SERVICE)).setDataState(dataState);
		WifiInfo info = ShadowWifiInfo.newInstance();
		if (wifi != null)
			shadowOf(info).setInetAddress(InetAddress.getByName(wifi));
		shadowOf((WifiManager) system(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	static String lastMessage() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void aConnectionNeedsAnAddressAndMobileDataOrWifi() throws Exception {
		App.start();
		// An address is needed first: mobile data and WiFi together still fail without one.
		device(null, TelephonyManager.DATA_CONNECTED, "192.168.7.20");
		assertFalse(main._checkconnection());
		device("10.0.2.15", TelephonyManager.DATA_CONNECTED, null);
		assertTrue(main._checkconnection());
		device("10.0.2.15", TelephonyManager.DATA_DISCONNECTED, "192.168.7.20");
		assertTrue(main._checkconnection());
		device("10.0.2.15", TelephonyManager.DATA_DISCONNECTED, null);
		assertFalse(main._checkconnection());
	}

	@Test
	public void aPurchaseEndsUnpaidUnlessTheProductIsOwnedAndNoAsksNothing() throws Exception {
		App.start();
		starter._lizenz = 0;
		// NEGATIVE declines the purchase question, so no purchase starts and no toast appears.
		App.answer(DialogResponse.NEGATIVE);
		main._volllizenz_click();
		App.idle(100);
		assertNull(ShadowToast.getLatestToast());
		// Without an owned product the purchase ends as cancelled and the licence stays 0.
		App.answer(DialogResponse.POSITIVE);
		main._volllizenz_click();
		App.idle(100);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kauf abgebrochen"));
		assertEquals(0, starter._lizenz);
		// With the product owned, the same purchase sets licence 1 and stores it in the settings.
		BillingManager3.markOwned("pro");
		App.answer(DialogResponse.POSITIVE);
		main._volllizenz_click();
		App.idle(100);
		assertEquals(1, starter._lizenz);
		assertEquals("1", starter._cfgmanager.GetString("lizenz"));
	}

	@Test
	public void theCheckNeedsAConnectionAndFindsOnlyOwnedProducts() throws Exception {
		App.start();
		starter._lizenz = 0;
		starter._cfgmanager.SetString("lizenz", "0");
		// Two answers are queued, one for each dialog that the check opens here; the check fails
		// without a connection.
		App.answer(DialogResponse.POSITIVE);
		App.answer(DialogResponse.POSITIVE);
		main._pruefeproversion_click();
		assertEquals("Diese Funktion benötigt eine Internetverbindung !", lastMessage());
		device("10.0.2.15", TelephonyManager.DATA_CONNECTED, null);
		App.answer(DialogResponse.POSITIVE);
		main._pruefeproversion_click();
		App.idle(100);
		// With a connection but nothing owned, the licence stays 0.
		assertEquals(0, starter._lizenz);
		BillingManager3.markOwned("pro");
		App.answer(DialogResponse.POSITIVE);
		main._pruefeproversion_click();
		App.idle(100);
		assertEquals(1, starter._lizenz);
		assertEquals("1", starter._cfgmanager.GetString("lizenz"));
	}

	/** The seminar site, on this machine (the test's hosts file names it), serving news.html or nothing. */
	AtomicInteger serve(String news) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("src/test/resources/seminars.p12")) {
			keys.load(in, "sanjeevini".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		kmf.init(keys, "sanjeevini".toCharArray());
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		// The trust store holds only the server's own certificate, so the client accepts this
		// server and no other.
		trust.setCertificateEntry("seminars", keys.getCertificate("seminars"));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
		tmf.init(trust);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		// Every HttpsURLConnection made after this uses the same TLS context, so the app's
		// download trusts the local server.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		AtomicInteger requests = new AtomicInteger();
		// Listens on the loopback address at the standard HTTPS port, the port the seminar site's
		// address implies.
		seminars = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		seminars.setHttpsConfigurator(new HttpsConfigurator(tls));
		seminars.createContext("/", exchange -> {
			byte[] page = news == null ? new byte[0] : news.getBytes(StandardCharsets.UTF_8);
			// With no page the server answers 404 with length -1, which means no body; otherwise
			// it sends 200 with the byte length of the UTF-8 page.
			exchange.sendResponseHeaders(news == null ? 404 : 200, news == null ? -1 : page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
			// Counted after the exchange closes, so a nonzero count means the response has been
			// sent.
			requests.incrementAndGet();
		});
		seminars.start();
		return requests;
	}

	/** Lets the looper run until the site has answered and the download has come back. */
	static void awaitDownload(AtomicInteger requests) throws Exception {
		// Waits up to about 5 s (500 rounds of 10 ms) for the first request, sleeping so the
		// download thread can run and idling so the main looper can.
		for (int i = 0; i < 500 && requests.get() == 0; i++) {
			Thread.sleep(10);
			App.idle(10);
		}
		// About 200 ms more lets the response reach the main looper and its handlers run.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			App.idle(10);
		}
	}

	@Test
	public void newsOpensOnlyWithAConnectionAndShowsTheDownloadedPage() throws Exception {
		AtomicInteger requests = serve("<h1>Neuigkeiten</h1>");
		main m = App.start();
		main._shownews_click();
		// Without a connection the news screen is not started.
		assertNull(App.started());
		device("10.0.2.15", TelephonyManager.DATA_CONNECTED, null);
		main._shownews_click();
		news screen = App.open(news.class);
		awaitDownload(requests);
		// The downloaded HTML is passed to the web view as data with a base URL, and it is also
		// saved as news.html.
		assertEquals("<h1>Neuigkeiten</h1>", shadowOf(screen._textwebview.getObject()).getLastLoadDataWithBaseURL().data);
		assertTrue(new File(m.getFilesDir(), "news.html").exists());
	}

	@Test
	public void aFailedDownloadShowsNoPageAndStoresNothing() throws Exception {
		AtomicInteger requests = serve(null);
		main m = App.start();
		device("10.0.2.15", TelephonyManager.DATA_CONNECTED, null);
		main._shownews_click();
		news screen = App.open(news.class);
		awaitDownload(requests);
		// On a 404 the web view gets no data and no file is written.
		assertNull(shadowOf(screen._textwebview.getObject()).getLastLoadDataWithBaseURL());
		assertFalse(new File(m.getFilesDir(), "news.html").exists());
	}
}
