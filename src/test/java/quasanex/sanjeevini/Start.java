package quasanex.sanjeevini;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import anywheresoftware.b4a.B4AMenuItem;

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
		ListAdapter list = m._gliederung.getObject().getAdapter();
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(list.getItem(i));
		System.out.println("== menu");
		for (B4AMenuItem item : m.menuItems)
			System.out.println(item.title);
		try {
			View screen = m.getWindow().getDecorView();
			Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(png));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				png.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screen: target/main-screen.png");
		} catch (Throwable e) {
			System.out.println("== no screen picture here: " + e);
		}
	}
}
