/*
 * Shows one bundled image with a caption. Before this screen starts, starter._dateiname must name
 * an asset file and starter._symboltext must hold the caption text. _activity_create reads both
 * once, so changing them later does not update a screen that is already open. onCreate waits while
 * WaitForLayout polls for a measured layout, then afterFirstLayout raises globals, activity_create
 * and activity_resume; onPause clears mostCurrent.
 */
package quasanex.sanjeevini;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class symbol extends Activity{
	public static symbol mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so only the first creation in the process passes true to activity_create.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public ImageViewWrapper _bilddatei = null;
public LabelWrapper _lbljoker = null;
public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "quasanex.sanjeevini", "quasanex.sanjeevini.symbol");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Stays cleared until afterFirstLayout stores a weak reference to this instance's activity
        // BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.sanjeevini", "quasanex.sanjeevini.symbol");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeGlobals();
        BA.LogInfo("** Activity (symbol) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A create handler that opens another screen ends here, without raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (symbol) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (symbol) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		// A weak reference, so a queued message does not keep a finished activity alive.
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (symbol) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// Android has not measured the layout yet, so this tries again in 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// The flag is set before afterFirstLayout is called, so another queued WaitForLayout
		// returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("image",mostCurrent.activityBA);
// The bitmap is read from the app's assets, not from internal storage, so _dateiname must name a
// bundled asset. Members reached through _starter are static and resolve by type.
mostCurrent._bilddatei.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._starter._dateiname)).getObject());
mostCurrent._lbljoker.setText(BA.ObjectToCharSequence(mostCurrent._starter._symboltext));
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are created for each instance; LoadLayout in _activity_create then binds them to
// the layout's views.
mostCurrent._bilddatei = new ImageViewWrapper();
mostCurrent._lbljoker = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
