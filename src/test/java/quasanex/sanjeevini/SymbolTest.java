/*
 * Tests the symbol screen that main opens for a tapped list entry or a quick button. shows takes
 * the opened symbol activity from App.open, checks its _bilddatei picture, reads _lbljoker's text
 * and goes back. tap clicks a position in main's _gliederung list. Joker texts are set through
 * starter._cfgmanager under keys joker1 to joker20.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymbolTest {
	/** The symbol screen that the app opens shows this asset's picture; returns its joker text. */
	static String shows(String picture) throws Exception {
		symbol s = App.open(symbol.class);
		assertTrue(picture, App.shows(s._bilddatei.getObject(), picture));
		String text = s._lbljoker.getObject().getText().toString();
		App.back();
		return text;
	}

	static void tap(int position) {
		ListView list = main.mostCurrent._gliederung.getObject();
		// The list itself serves as the clicked view, and the same number is passed as both
		// position and id.
		list.performItemClick(list, position, position);
	}

	@Test
	public void aTappedEntryShowsItsPictureAndAJokerItsTextAndTheListComesBackToIt() throws Exception {
		App.start();
		tap(1);
		// A plain symbol has an empty joker text.
		assertEquals("", shows("bps13.jpg"));
		// After going back, the list is scrolled so that the tapped entry, position 1, is the
		// first one visible.
		assertEquals(1, main.mostCurrent._gliederung.getObject().getFirstVisiblePosition());
		// Position 21 is a joker whose text was never set, and it shows that text.
		tap(21);
		assertEquals("Wahrung des heiligen Raums", shows("joker.jpg"));
	}

	@Test
	public void jokersOneToNineAndTenToTwentyTakeTheirOwnTextInBothOrders() throws Exception {
		main m = App.start();
		starter._cfgmanager.SetString("joker1", "Eins");
		starter._cfgmanager.SetString("joker12", "Zwölf");
		tap(2);
		assertEquals("Eins", shows("joker.jpg"));
		tap(5);
		assertEquals("Zwölf", shows("joker.jpg"));
		// After the sort order button, joker12 sits at position 17 instead of 5 and still shows
		// its own text.
		m._sortorder.getObject().performClick();
		App.idle(100);
		tap(17);
		assertEquals("Zwölf", shows("joker.jpg"));
	}

	@Test
	public void theQuickButtonsShowBodyJokerAndNeutralize() throws Exception {
		main m = App.start();
		m._quickbody.getObject().performClick();
		shows("bps54.jpg");
		m._quickjoker.getObject().performClick();
		shows("joker.jpg");
		m._quickneutral.getObject().performClick();
		shows("neutralize.jpg");
	}
}
