// Stand-in for B4A's Common: the keywords that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final RegexWrapper Regex = new RegexWrapper();

	public static class RegexWrapper {
		public String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return bitmap;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	/**
	 * The color and line arguments are ignored here, so all text goes to the Android log under the
	 * tag B4A; B4A's LogColor shows the text in the given color in its IDE log.
	 */
	public static void LogImpl(String line, String text, int color) {
		Log.i("B4A", text);
	}

	/** The running activity of this BA's module, else the application. */
	private static Context context(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return activityBA != null ? activityBA.activity : BA.applicationContext;
	}

	/** Starts an activity given by its module name (case-blind) or by an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context context = context(ba);
		Intent intent = activity instanceof Intent ? (Intent) activity
			: new Intent(context, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (context == BA.applicationContext)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return BA.of(component).raiseEvent2(null, true, sub, false);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
		return Msgbox.showModal(builder, positive, cancel, negative);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	/** Resumes the sub after the time, unless its activity is closing by then. */
	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			if (ba.activity != null && ba.activity.isFinishing())
				return;
			try {
				rsub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		BA.waitFor(event, ba, rsub, sender instanceof ResumableSubWrapper ? ((ResumableSubWrapper) sender).getObject() : sender);
	}

	/** Ends a resumable sub; whoever waits for its Complete event gets the value. */
	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.handler.post(() -> BA.resumeWaiting("complete", rsub, new Object[] {value}));
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
