/*
 * Tests the series screens that main's _ilist button leads to: the series list (config_reihen),
 * the symbol choice that a row's EDIT view opens (auswahl) and the run that its RUN view opens
 * (zeige_reihe). Each test begins at App.start and reaches its screen by clicks, then takes the
 * opened activity from App.open. row finds a row's view by the row's place in the list panel, and
 * box finds a check box by its tag.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesTest {
	/**
	 * Positions of the child views inside one row, which row passes to getChildAt: the name first,
	 * then the edit control and then the run control.
	 */
	static final int NAME = 0, EDIT = 1, RUN = 2;

	/** A view (NAME, EDIT or RUN) in the series screen's row of the series with this number. */
	static View row(config_reihen screen, int number, int view) {
		// Rows are the panel's children in list order, so series number n is child n - 1; for
		// example, series 24 is child 23. This holds only while the panel has exactly one child
		// per series.
		return ((ViewGroup) screen._clv.getPanel().getObject().getChildAt(number - 1)).getChildAt(view);
	}

	static CheckBox box(auswahl screen, String bezeichnung) {
		// Check boxes are found by tag, and the tag is the same string that the saved series
		// holds, for example "bps54".
		return (CheckBox) screen._scrollview1.getPanel().getObject().findViewWithTag(bezeichnung);
	}

	@Test
	public void theSeriesScreenListsEverySeriesByNameOrNumberWithItsButtonsWordsOnOneLine() throws Exception {
		main m = App.start();
		m._ilist.getObject().performClick();
		config_reihen screen = App.open(config_reihen.class);
		assertEquals(85, screen._clv.getPanel().getObject().getChildCount());
		// A series without a name shows its number, as row 1 does, while rows 16 and 24 show their
		// names.
		assertEquals("1", ((TextView) row(screen, 1, NAME)).getText().toString());
		assertEquals("1. Chakra", ((TextView) row(screen, 16, NAME)).getText().toString());
		assertEquals("SSC1 Sarva Shakti Shanti", ((TextView) row(screen, 24, NAME)).getText().toString());
		// A line count of 1 means that the button words do not wrap onto a second line.
		assertEquals(1, ((TextView) row(screen, 1, EDIT)).getLayout().getLineCount());
		assertEquals(1, ((TextView) row(screen, 1, RUN)).getLayout().getLineCount());
		// Going back and opening the screen again through the menu item checks the second way in;
		// idle(100) lets the menu's event run before App.open looks for the screen.
		App.back();
		App.menu(m, "Eigene Reihen");
		App.idle(100);
		App.open(config_reihen.class);
	}

	@Test
	public void editingTicksTheSeriesSymbolsAndSavesTheTickedOnes() throws Exception {
		main m = App.start();
		m._ilist.getObject().performClick();
		config_reihen series = App.open(config_reihen.class);
		// Series 79 starts out ticked with bps7 and bps13, which the asserts below rely on.
		row(series, 79, EDIT).performClick();
		auswahl screen = App.open(auswahl.class);
		assertEquals(26, screen._boxen.getSize());
		assertTrue(box(screen, "bps7").isChecked());
		assertTrue(box(screen, "bps13").isChecked());
		assertFalse(box(screen, "bps54").isChecked());
		// bps54 is ticked before joker9, yet the saved string lists joker9 first, so saving
		// follows its own order of symbols rather than the order of ticking.
		box(screen, "bps54").setChecked(true);
		box(screen, "joker9").setChecked(true);
		screen._sichern.getObject().performClick();
		// Saving also closes the choice screen.
		assertTrue(screen.isFinishing());
		assertEquals("bps7,bps13,joker9,bps54", App.userlist().get("reihe79"));
		App.back();
		// Opening the same row again shows the saved ticks.
		row(series, 79, EDIT).performClick();
		assertTrue(box(App.open(auswahl.class), "joker9").isChecked());
		// After the restart the string is read from starter._mymap, so it is kept beyond the
		// restart.
		App.restart();
		assertEquals("bps7,bps13,joker9,bps54", starter._mymap.Get("reihe79"));
	}

	@Test
	public void aRunShowsEachKnownSymbolForItsTimeThenCloses() throws Exception {
		main m = App.start();
		m._ilist.getObject().performClick();
		config_reihen series = App.open(config_reihen.class);
		// Series 24 runs bps13 and then bps54.
		row(series, 24, RUN).performClick();
		zeige_reihe run = App.open(zeige_reihe.class);
		assertTrue(App.shows(run._bilddatei.getObject(), "bps13.jpg"));
		// Each symbol stays for 20 seconds: at 19 s bps13 still shows, and at 20 s bps54 shows.
		App.idle(19_000);
		assertTrue(App.shows(run._bilddatei.getObject(), "bps13.jpg"));
		App.idle(1_000);
		assertTrue(App.shows(run._bilddatei.getObject(), "bps54.jpg"));
		assertFalse(run.isFinishing());
		// The run screen finishes 20 seconds after the last symbol appears.
		App.idle(20_000);
		assertTrue(run.isFinishing());
		App.back();
		// Series 1, which shows only its number in the list, gives a run that finishes at once.
		row(series, 1, RUN).performClick();
		assertTrue(App.open(zeige_reihe.class).isFinishing());
	}
}
