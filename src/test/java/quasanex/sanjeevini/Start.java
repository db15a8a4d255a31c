/*
 * Prints the main screen's title, list lines and menu titles as App gives them, then draws the
 * window's decor view into an ARGB bitmap and writes it out as a PNG.
 */
package quasanex.sanjeevini;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would and prints what the main screen shows; where
 * Robolectric's native graphics work, also writes target/main-screen.png. The plain test command
 * leaves it out: mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main m = App.start();
		System.out.println("== " + m.getTitle() + ": list");
		for (String line : App.lines())
			System.out.println(line);
		System.out.println("== menu");
		for (String title : App.menuTitles(m))
			System.out.println(title);
		try {
			View screen = m.getWindow().getDecorView();
			// The bitmap takes the decor view's current size. A width or height of zero makes
			// createBitmap throw, and the catch below turns that into the note.
			Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(png));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				// The quality of 100 is ignored for PNG, which is lossless.
				png.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screen: target/main-screen.png");
		} catch (Throwable e) {
			System.out.println("== no screen picture here: " + e);
		}
	}
}
