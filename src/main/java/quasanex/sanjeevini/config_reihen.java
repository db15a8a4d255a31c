/*
 * Lists every numbered series kept in starter's settings map and lets the user open one for
 * editing (auswahl) or for running (zeige_reihe). onCreate waits for a measured layout, and
 * afterFirstLayout then raises activity_create followed by activity_resume. _activity_resume
 * rebuilds the list through _zeigereihen every time the screen resumes. Both click handlers read
 * the series number from the tag of the tapped button and store it in starter._reihennummer, where
 * the next screen reads it. Coming back to this screen resumes it, so the list is redrawn with any
 * changes.
 */
package quasanex.sanjeevini;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class config_reihen extends Activity{
	/**
	 * The one instance whose events run; the pause handler and every posted runnable compare
	 * against it.
	 */
	public static config_reihen mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public ScrollViewWrapper _clv = null;
public LabelWrapper _name = null;
public ButtonWrapper _bearbeiten = null;
public ButtonWrapper _run = null;
public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "quasanex.sanjeevini", "quasanex.sanjeevini.config_reihen");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is reset for each instance, so a recreated screen waits for its own layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.sanjeevini", "quasanex.sanjeevini.config_reihen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeGlobals();
        BA.LogInfo("** Activity (config_reihen) Create, isFirst = " + isFirst + " **");
        // activity_create only loads the layout; the rows appear when activity_resume runs
        // _zeigereihen straight after it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (config_reihen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (config_reihen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing this makes any pending ResumeMessage or WaitForLayout for this instance do
        // nothing.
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
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (config_reihen) Resume **");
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
		// Polls every 5 ms until Android has given the layout a width.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("config",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
_zeigereihen();
return "";
}
public static String  _bearbeiten_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
// Sender is the button that raised the click. All rows share this handler, so the tag is what
// tells them apart.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds the int set in _zeigereihen and is read back through its string form, so tag 3
// becomes "3", then 3.0, then 3.
mostCurrent._starter._reihennummer = (int) (Double.parseDouble(BA.ObjectToString(_b.getTag())));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"auswahl");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._clv = new ScrollViewWrapper();
mostCurrent._name = new LabelWrapper();
mostCurrent._bearbeiten = new ButtonWrapper();
mostCurrent._run = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _run_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._starter._reihennummer = (int) (Double.parseDouble(BA.ObjectToString(_b.getTag())));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"zeige_reihe");
return "";
}
// One row per series in userlist.cfg: its name (its number where the name is blank), edit and start.
public static String  _zeigereihen() throws Exception{
int _i = 0;
PanelWrapper _p = null;
String _titel = "";
// Earlier rows are cleared first, because this runs on every resume and would otherwise stack
// duplicates.
mostCurrent._clv.getPanel().RemoveAllViews();
_i = (int) (1);
// Series are read from "reihe1" upward, and the loop stops at the first missing number: with
// reihe1, reihe2 and reihe4, only two rows appear.
while (mostCurrent._starter._mymap.ContainsKey((Object)("reihe"+BA.NumberToString(_i)))) {
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Rows are 50 dip tall and start at (i-1)*50 dip, so series 1 sits at 0 and series 3 at 100 dip.
mostCurrent._clv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) ((_i-1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._clv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Loading the row layout rebinds _name, _bearbeiten and _run to the views of that row, so the
// calls below fill in only the row just added.
_p.LoadLayout("cellitem",mostCurrent.activityBA);
_titel = BA.ObjectToString(mostCurrent._starter._mymap.GetDefault((Object)("name"+BA.NumberToString(_i)),(Object)("")));
// A name made only of spaces counts as blank, so the series number is shown instead.
if ((_titel.trim()).equals("")) { 
_titel = BA.NumberToString(_i);};
mostCurrent._name.setText(BA.ObjectToCharSequence(_titel));
mostCurrent._bearbeiten.setTag((Object)(_i));
mostCurrent._run.setTag((Object)(_i));
_i = (int) (_i+1);
}
;
return "";
}
}
