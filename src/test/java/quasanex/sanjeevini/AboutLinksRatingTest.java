/*
 * Robolectric tests, driven through App, for the about pages, the seminar links and the rating
 * prompt. shows and opensBrowser check what the last action opened. The tests change settings
 * through starter._cfgmanager and then restart the app so that main reads them again.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AboutLinksRatingTest {
	static void shows(String page) throws Exception {
		information screen = App.open(information.class);
		// The web view must have loaded this page from the assets, and opening the asset proves
		// that the file is actually packaged.
		assertEquals("file:///android_asset/" + page, shadowOf(screen._textwebview.getObject()).getLastLoadedUrl());
		screen.getAssets().open(page).close();
		App.back();
	}

	static void opensBrowser(String address) {
		Intent browser = App.started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(address, browser.getDataString());
	}

	@Test
	public void theAboutPagesAreThoseOfTheCurrentLanguage() throws Exception {
		String[][] languages = {{"Deutsch", "0", "ueberuns.html", "UeberApp.html", "UeberAuswahl.html"},
			{"English", "1", "UeberApp_english.html", "UeberApp_englisch.html", "UeberAuswahl_englisch.html"},
			{"Espanol", "2", "UeberApp_espanol.html", "UeberApp_spanisch.html", "UeberAuswahl_spanisch.html"}};
		App.start();
		for (String[] language : languages) {
			starter._cfgmanager.SetString("language", language[0]);
			starter._cfgmanager.SetString("version", language[1]);
			// CANCEL answers whatever dialog main's creation opens, such as the rating question on
			// a fourth start, so that the menu can be reached.
			main m = App.restart(DialogResponse.CANCEL);
			int items = m.menuItems.size();
			// The last two menu entries are "Über uns" and "Über die APP" in every language, so
			// they are found by position rather than by their translated titles.
			App.menu(m, m.menuItems.get(items - 2).title.toString());
			App.idle(100);
			shows(language[2]);
			App.menu(m, m.menuItems.get(items - 1).title.toString());
			App.idle(100);
			shows(language[3]);
			// Called straight on main after shows has gone back to main.
			main._ueberauswahl_click();
			shows(language[4]);
		}
	}

	@Test
	public void theSeminarLinksOpenTheBrowser() throws Exception {
		main m = App.start();
		m._imageview1.getObject().performClick();
		opensBrowser("https://seminars.example");
		App.menu(m, "Heilmeditation & Quantenheilung");
		App.idle(100);
		opensBrowser("https://seminars.example");
		m._labeltermine.getObject().performClick();
		opensBrowser("https://seminars.example/heilmeditation-fur-dich");
	}

	@Test
	public void everyFourthStartAsksForARatingUntilTheUserSaysNever() throws Exception {
		App.start();
		App.restart();
		App.restart();
		// The first three starts ask nothing.
		assertNull(ShadowDialog.getLatestDialog());
		App.restart(DialogResponse.CANCEL);
		AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Gefällt Ihnen die App ?", shadowOf(asked).getTitle());
		// Cancel starts no activity.
		assertNull(App.started());
		// Each preset makes the next start one that asks, as on the fourth start above.
		starter._cfgmanager.SetString("rateCounter", "7");
		App.restart(DialogResponse.POSITIVE);
		assertEquals("market://details?id=quasanex.sanjeevini", App.started().getDataString());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(asked.getContext()).getBoolean("rating", false));
		starter._cfgmanager.SetString("rateCounter", "11");
		main m = App.restart(DialogResponse.NEGATIVE);
		// Saying no on an asking start writes rating.txt in the files dir.
		assertTrue(new File(m.getFilesDir(), "rating.txt").exists());
		Dialog never = ShadowDialog.getLatestDialog();
		starter._cfgmanager.SetString("rateCounter", "15");
		App.restart(DialogResponse.NEGATIVE);
		// The next asking start opens no new dialog: the latest dialog is still the one answered
		// before, and it is closed.
		assertSame(never, ShadowDialog.getLatestDialog());
		assertFalse(never.isShowing());
	}
}
