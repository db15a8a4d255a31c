/*
 * Robolectric helpers that let tests drive the app the way the system would. A stack of activity
 * controllers stands for the screens shown, with the top one live. start and restart first reset
 * the static fields of every module, so that each run begins like a new process. Dialog answers
 * are posted to the main looper before the action that opens the dialog, and they retry until that
 * dialog shows. Every step ends by idling the looper so that posted work, such as layout polls and
 * resumable subs, runs before the test checks anything.
 */
package quasanex.sanjeevini;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import anywheresoftware.b4a.B4AMenuItem;

import com.android.internal.view.menu.MenuBuilder;

import dalvik.system.CloseGuard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Runs the app under Robolectric as Android would: a process, its activities one over the other, its dialogs. */
final class App {
	/**
	 * Every class whose static fields newProcess resets; a module left out would carry its state
	 * from one test into the next.
	 */
	private static final Class<?>[] MODULES = {main.class, starter.class, progs.class, symbol.class, information.class,
		config_reihen.class, auswahl.class, zeige_reihe.class, news.class};
	/**
	 * The top of the deque is the screen in front; back pops it and resumes the next one.
	 */
	private static final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	/**
	 * The dialog that was pressed last, so that a later answer does not press it again after it
	 * has closed.
	 */
	private static AlertDialog answered;

	/** A new process: every module's static state as at class loading. */
	static void newProcess() throws Exception {
		CloseGuard.setEnabled(false); // the database that the last process left open goes to the garbage collector
		screens.clear();
		for (Class<?> module : MODULES)
			for (Field f : module.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				// Booleans become false, except isFirst, which becomes true as at class loading;
				// ints become 0 and every other type null.
				f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0 : null);
			}
	}

	/**
	 * Launches main in a new process, creates the starter service that it asks for, and lets the
	 * looper run; the answers go to the dialogs that main's creation opens.
	 */
	static main start(int... answers) throws Exception {
		newProcess();
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		screens.push(controller);
		// Read before the answers are queued; null when main asked for no service, and then none
		// is created.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The answers only run once the looper idles below, after the starter service exists.
		for (int button : answers)
			answer(button);
		if (service != null)
			Robolectric.buildService(starter.class, service).create();
		idle(100);
		return controller.get();
	}

	/** Closes the app as the user does (back on main), then starts it again in a new process. */
	static main restart(int... answers) throws Exception {
		while (!screens.isEmpty())
			back();
		return start(answers);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The activity that the app started, shown over the current one. */
	static <T extends Activity> T open(Class<T> screen) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		screens.peek().pause();
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		screens.push(controller);
		idle(100);
		return controller.get();
	}

	/** The top screen closes (back, or its own Finish) and the one below comes back; the answers go to its dialogs. */
	static void back(int... answers) {
		ActivityController<? extends Activity> top = screens.pop();
		// A screen that already called Finish is not finished a second time.
		if (!top.get().isFinishing())
			top.get().finish();
		top.pause().stop().destroy();
		// Queued before the screen below resumes, so they answer the dialogs that its resume
		// opens.
		for (int button : answers)
			answer(button);
		if (!screens.isEmpty())
			screens.peek().resume();
		idle(100);
	}

	/** Main paused and resumed, as when the user comes back to it; the answers go to its dialogs. */
	static void comeBack(int... answers) {
		screens.peek().pause();
		for (int button : answers)
			answer(button);
		screens.peek().resume();
		idle(100);
	}

	/** Taps the options menu item with this title. */
	static void menu(main screen, String title) {
		// The options menu exists only after the view tagged "menu" has been tapped.
		view(screen, "menu").performClick();
		Menu menu = shadowOf(screen).getOptionsMenu();
		// Every item with a matching title gets its action.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
	}

	/** The activity that the app asked Android to start last. */
	static Intent started() {
		// Takes the intent off the queue, so a second call gives the next one, or null when there
		// is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses a button (DialogResponse) of the modal dialog that opens next, if one does. */
	static void answer(int button) {
		answer(null, button, 20);
	}

	/**
	 * Types the text into the input box that opens next and presses a button (DialogResponse). The
	 * press waits behind the looper's other messages, a few rounds at most, for the dialog to open.
	 */
	static void answer(String text, int button, int rounds) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			// Reposts itself behind the looper's waiting messages; with rounds 0 it is a single
			// try, and when the rounds run out no button is pressed.
			if (dialog == null || !dialog.isShowing() || dialog == answered) {
				if (rounds > 0)
					answer(text, button, rounds - 1);
				return;
			}
			answered = dialog;
			if (text != null)
				((EditText) shadowOf(dialog).getView()).setText(text);
			dialog.getButton(button).performClick();
		});
	}

	/** userlist.cfg as the app saved it. */
	static Properties userlist() throws Exception {
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "userlist.cfg"))) {
			saved.load(in);
		}
		return saved;
	}

	static View view(Activity screen, String name) {
		// Layout views are found by their tag, which carries the view's name.
		return screen.getWindow().getDecorView().findViewWithTag(name);
	}

	/** Whether the image view shows this asset's picture (needs native graphics). */
	static boolean shows(ImageView view, String picture) throws Exception {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return shown.sameAs(BitmapFactory.decodeStream(view.getContext().getAssets().open(picture)));
	}

	/** The lines that main's list shows. */
	static List<String> lines() {
		ListAdapter adapter = main.mostCurrent._gliederung.getObject().getAdapter();
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			lines.add(adapter.getItem(i).toString());
		return lines;
	}

	/** The titles of the options menu that main's code added. */
	static List<String> menuTitles(main screen) {
		List<String> titles = new ArrayList<>();
		for (B4AMenuItem item : screen.menuItems)
			titles.add(item.title.toString());
		return titles;
	}
}
