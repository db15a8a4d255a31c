/*
 * Shows the pictures of one saved series, one after another, and then closes itself. onCreate
 * builds the shared process BA once and shows an empty layout. WaitForLayout polls until that
 * layout has a size, and only then does afterFirstLayout build the activity BA, run _globals and
 * raise activity_create and activity_resume. _activity_create starts a resumable sub that reads
 * the series from starter._mymap and looks up each picture through _grafikzu. It waits between
 * pictures with Sleep and calls Finish at the end. mostCurrent, processBA and isFirst are
 * process-wide statics, and every callback checks them before it acts.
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
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class zeige_reihe extends Activity{
	/**
	 * The instance between onCreate or onResume and onPause; onPause sets it to null. Delayed
	 * callbacks compare themselves with it so that a replaced or paused instance raises no events.
	 */
	public static zeige_reihe mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and that value
	 * is passed on as the firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public ImageViewWrapper _bilddatei = null;
public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA outlives single instances, so it is built, and its subs are loaded by name,
        // only on the first create in the process.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "quasanex.sanjeevini", "quasanex.sanjeevini.zeige_reihe");
            processBA.loadHtSubs(this.getClass());
        }
        // Kept paused until afterFirstLayout has raised activity_create, so events raised
        // meanwhile are not handled as if the screen were live.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the static flag, which otherwise still holds true from an earlier instance, so
		// that WaitForLayout runs for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // A newer instance may have been created while the layout poll waited; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.sanjeevini", "quasanex.sanjeevini.zeige_reihe");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeGlobals();
        BA.LogInfo("** Activity (zeige_reihe) Create, isFirst = " + isFirst + " **");
        // activity_create runs first and globals before it, so _bilddatei exists before the layout
        // is loaded.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler can finish this activity or start another one
		// before returning.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zeige_reihe) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
        super.onPause();
        // _activity is still null when onPause comes before the first layout, so no pause event is
        // raised for a screen that was never created.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zeige_reihe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The second argument tells the handler whether the activity is finishing (UserClosed) or
        // only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that pending ResumeMessage and WaitForLayout runnables see no current
        // instance.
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
    	/**
    	 * Weak, so a queued message does not keep a destroyed activity in memory; run compares it
    	 * with mostCurrent.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zeige_reihe) Resume **");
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
		// Width 0 means no layout pass yet; the poll posts itself again every 5 ms until the
		// layout has a size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the measured size in the layout params before the layout is loaded.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Shows each symbol of the series for "laufzeit" seconds, then closes.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(quasanex.sanjeevini.zeige_reihe parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
quasanex.sanjeevini.zeige_reihe parent;
boolean _firsttime;
String[] _reihe = null;
String _grafik = "";
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("reihen",mostCurrent.activityBA);
// Reads the key "reihe" plus the series number and splits it at commas; for number 79 holding
// "bps7,bps13" this gives ["bps7", "bps13"]. A missing key gives the default "".
_reihe = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._starter._mymap.GetDefault((Object)("reihe"+BA.NumberToString(mostCurrent._starter._reihennummer)),(Object)(""))));
_i = (int) (0);
break;
case 1:
// State 1 is the loop test: state 2 shows entry _i, and state 3 ends once every entry is done.
this.state = 3;
if (_i < _reihe.length) { 
this.state = 2;
}
break;
case 2:
this.state = 1;
// _i advances before the picture check, so after the wait the loop resumes at the next entry.
_grafik = _grafikzu(_reihe[_i].trim());
_i = (int) (_i+1);
// A symbol without a picture is skipped at once, with no wait.
if ((_grafik).equals("") == false) { 
mostCurrent._bilddatei.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_grafik)).getObject());
// "laufzeit" is read in seconds and waited in milliseconds, so "1.5" gives (int)1500.0 = 1500.
// Returning here leaves state 1, and Sleep calls resume again after the wait.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (Double.parseDouble(BA.ObjectToString(mostCurrent._starter._mymap.Get((Object)("laufzeit"))))*1000));
return;
 };
break;
case 3:
this.state = -1;
// Closes the screen after the last picture; state -1 makes any later resume return at once.
mostCurrent._activity.Finish();
break;
}
}
}
}
public static String  _globals() throws Exception{
// Raised by name through "globals" from initializeGlobals, once per created instance, so every
// instance gets a new image view wrapper.
mostCurrent._bilddatei = new ImageViewWrapper();
return "";
}
// The picture of a symbol by its Bezeichnung, "" where the database lacks it.
public static String  _grafikzu(String _bezeichnung) throws Exception{
int _i = 0;
String[] _q = null;
{
final int step1 = 1;
// Loops from index 0 to getSize()-1; an empty list gives a limit of -1, so the loop never runs and
// "" is returned.
final int limit1 = (int) (mostCurrent._starter._lvindex.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1);_i = ((int)(0 + _i + step1)) ) {
_q = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._starter._lvindex.Get(_i)));
// Each entry is a comma-separated line whose field 0 is the Bezeichnung and field 1 the picture;
// the first match in list order wins.
if ((_q[(int) (0)]).equals(_bezeichnung)) { 
return _q[(int) (1)];};
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
