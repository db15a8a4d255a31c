/*
 * Tests the settings screen, a preferenceactivity that opens from main's _iconfig button or from
 * the Konfiguration menu item. It checks the language list, the twenty joker texts and how a joker
 * text shows up in the main list. A language change, left through App.back with the positive
 * dialog answer, must ask for a restart and finish main. App.restart then brings up main in the
 * new language, with translated menu titles, list text and settings title.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import de.amberhome.objects.preferenceactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsTest {
	@Test
	public void theSettingsHoldTheLanguageAndTwentyJokersAndAJokerTextShowsInTheList() throws Exception {
		main m = App.start();
		m._iconfig.getObject().performClick();
		preferenceactivity settings = App.open(preferenceactivity.class);
		assertEquals(Arrays.asList("English", "Deutsch", "Espanol"), Arrays.asList(((ListPreference) settings.findPreference("language")).getEntries()));
		for (int i = 1; i <= 20; i++)
			assertTrue(settings.findPreference("joker" + i) instanceof EditTextPreference);
		((EditTextPreference) settings.findPreference("joker3")).setText("Licht");
		App.back();
		// Setting joker3's text to Licht turns entry 15 of the main list into the text followed by
		// the key in brackets.
		assertEquals("Licht (joker3)", App.lines().get(15));
	}

	@Test
	public void aNewLanguageAsksForARestartAndTheNextStartUsesItsMenuDatabaseAndSettings() throws Exception {
		main m = App.start();
		App.menu(m, "Konfiguration");
		App.idle(100);
		preferenceactivity settings = App.open(preferenceactivity.class);
		((ListPreference) settings.findPreference("language")).setValue("English");
		// The dialog that appears on leaving the settings is answered with
		// DialogResponse.POSITIVE.
		App.back(DialogResponse.POSITIVE);
		assertEquals("Restart the APP to activate the new language !", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		// Answering it finishes main, so the new language takes effect only through a restart.
		assertTrue(m.isFinishing());
		m = App.restart();
		assertEquals(Arrays.asList("config", "own selection", "about us", "about APP"), App.menuTitles(m));
		// The first list line becomes "Blossom (bps13)", so symbol names are read in the new
		// language.
		assertEquals("Blossom (bps13)", App.lines().get(0));
		App.menu(m, "config");
		App.idle(100);
		settings = App.open(preferenceactivity.class);
		assertEquals("Settings", settings.getTitle().toString());
		((ListPreference) settings.findPreference("language")).setValue("Espanol");
		// Spanish is checked in the same way, through the settings title after a restart.
		App.back(DialogResponse.POSITIVE);
		m = App.restart();
		m._iconfig.getObject().performClick();
		assertEquals("Configuración", App.open(preferenceactivity.class).getTitle().toString());
	}
}
