/*
 * Robolectric tests of main's list, sort toggle, search and menu, and of how the series are saved.
 * They start the app through App and read state from the list adapter, from userlist.cfg and from
 * starter's statics. The tests change settings in starter._cfgmanager or _mymap and then start or
 * go back, so that main reads or saves those settings.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Test
	public void firstStartCopiesTheDatabasesSavesTheDefaultSeriesAndListsEveryRowByName() throws Exception {
		main m = App.start();
		for (String db : new String[] {"vini.dat", "vini_englisch.dat", "vini_spanisch.dat"})
			assertTrue(db, new File(m.getFilesDir(), db).exists());
		assertEquals("1. Chakra", App.userlist().get("name16"));
		assertEquals("bps7,bps13", App.userlist().get("reihe79"));
		assertEquals("Wahrung des heiligen Raums", starter._cfgmanager.GetString("joker9"));
		List<String> lines = App.lines();
		assertEquals(26, lines.size());
		// Name order shows "Name (index)", and an entry with an empty name still gets a line.
		assertEquals(Arrays.asList("Atem (bps7)", "Blüte (bps13)", " (joker1)"), lines.subList(0, 3));
		assertEquals("Wahrung des heiligen Raums (joker9)", lines.get(21));
		assertEquals("Wasser (bps60)", lines.get(25));
		assertEquals(Arrays.asList("Heilmeditation & Quantenheilung", "Konfiguration", "Eigene Reihen", "Über uns", "Über die APP"), App.menuTitles(m));
	}

	@Test
	public void aSecondStartKeepsTheSavedSeriesAndAddsTheDefaultSeriesThatAnOldFileLacks() throws Exception {
		main m = App.start();
		// Overwrites the file that the first start wrote, so that the next start finds a file with
		// only series 1 in it.
		try (FileWriter old = new FileWriter(new File(m.getFilesDir(), "userlist.cfg"))) {
			old.write("reihe1=bps7,bps13\nname1=Meine Reihe\nSortorder=0\n");
		}
		starter._cfgmanager.SetString("joker9", "");
		// start and not restart: going back would save the current series over the file just
		// written.
		App.start();
		assertEquals("bps7,bps13", starter._mymap.Get("reihe1"));
		assertEquals("Meine Reihe", starter._mymap.Get("name1"));
		assertEquals("2. Chakra", starter._mymap.Get("name17"));
		assertEquals("TONIC (SSC1 & SSC60)", starter._mymap.Get("name85"));
		assertEquals("Wahrung des heiligen Raums", starter._cfgmanager.GetString("joker9"));
	}

	@Test
	public void theSortToggleSwitchesToIndexOrderAndTheNextStartKeepsIt() throws Exception {
		main m = App.start();
		// Index order shows "index (Name)", and the choice is saved as Sortorder 1.
		m._sortorder.getObject().performClick();
		App.idle(100);
		assertEquals("bps7 (Atem)", App.lines().get(0));
		assertEquals("joker9 (Wahrung des heiligen Raums )", App.lines().get(14));
		assertEquals("1", App.userlist().get("Sortorder"));
		m = App.restart();
		// After the restart the toggle is unchecked, yet the list keeps index order.
		assertFalse(m._sortorder.getChecked());
		assertEquals("bps7 (Atem)", App.lines().get(0));
		m._sortorder.getObject().performClick();
		App.idle(100);
		assertEquals("Atem (bps7)", App.lines().get(0));
		assertEquals("0", App.userlist().get("Sortorder"));
	}

	@Test
	public void searchSelectsTheFirstEntryWithTheLettersAndAnEmptyAnswerOrBackChangesNothing() throws Exception {
		main m = App.start();
		ListView list = m._gliederung.getObject();
		App.answer("so", DialogResponse.POSITIVE, 0);
		m._isuche.getObject().performClick();
		assertEquals(24, list.getSelectedItemPosition());
		// An empty answer and a NEGATIVE answer both leave the selection at 24.
		App.answer("", DialogResponse.POSITIVE, 0);
		m._isuche.getObject().performClick();
		App.answer("Atem", DialogResponse.NEGATIVE, 0);
		m._isuche.getObject().performClick();
		assertEquals(24, list.getSelectedItemPosition());
		m._sortorder.getObject().performClick();
		App.idle(100);
		App.answer("bps5", DialogResponse.POSITIVE, 0);
		m._isuche.getObject().performClick();
		assertEquals(4, list.getSelectedItemPosition());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theMenuButtonShowsItsWordOnOneLineOpensTheOptionsMenuAndClosingTheAppSavesTheSeries() throws Exception {
		main m = App.start();
		// Native graphics gives the TextView a real layout, so the line count is measured.
		assertEquals(1, ((TextView) App.view(m, "menu")).getLayout().getLineCount());
		assertNull(shadowOf(m).getOptionsMenu());
		App.view(m, "menu").performClick();
		Menu menu = shadowOf(m).getOptionsMenu();
		assertEquals("Über die APP", menu.getItem(menu.size() - 1).getTitle());
		// Changed in memory only; going back from main must write it to userlist.cfg.
		starter._mymap.Put("name2", "Abend");
		App.back();
		assertEquals("Abend", App.userlist().get("name2"));
	}

	@Test
	public void comingBackWithTheLanguageUnchangedAsksNothingAndStays() throws Exception {
		main m = App.start();
		starter._cfgmanager.SetString("language", "Deutsch");
		// The POSITIVE answer finds no dialog and gives up; the version stays 0.
		App.comeBack(DialogResponse.POSITIVE);
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(m.isFinishing());
		assertEquals(0, starter._version);
	}
}
