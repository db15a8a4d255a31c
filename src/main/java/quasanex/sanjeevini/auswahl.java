/*
 * Lets the user choose which symbols belong to one numbered series and writes that choice back to
 * the settings file. onCreate waits for the first layout pass through WaitForLayout.
 * afterFirstLayout then raises the globals and activity_create events, which build the check
 * boxes. The series number, the symbol list and the settings map all come from starter's shared
 * static fields, so _reihennummer must be set before this screen starts. _sichern_click joins the
 * ticked tags, stores them under "reihe" plus that number, writes userlist.cfg and closes.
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
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class auswahl extends Activity{
	/**
	 * The instance whose events are handled. It is set on create and resume and cleared on pause,
	 * and every posted runnable checks it so that stale instances do nothing.
	 */
	public static auswahl mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public ButtonWrapper _sichern = null;
public ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.collections.List _boxen = null;
public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "quasanex.sanjeevini", "quasanex.sanjeevini.auswahl");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is also handed to startFromActivity; it is posted here after 5 ms only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "quasanex.sanjeevini", "quasanex.sanjeevini.auswahl");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeGlobals();
        BA.LogInfo("** Activity (auswahl) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A handler raised by activity_create may start another screen, which replaces
		// mostCurrent; in that case resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (auswahl) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	public void onPause() {
        super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause during the layout wait
        // raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (auswahl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The weak reference lets a finished instance be collected. The event fires only if
			// that same instance is still current when the message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (auswahl) Resume **");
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
		// The width stays 0 until Android has measured the view, so the check repeats every 5 ms
		// until the layout has a size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// The flag is set first, so a second queued WaitForLayout returns at the top instead of
		// creating the screen again.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
// One check box per symbol, ticked where the symbol is in the series being edited.
public static String  _activity_create(boolean _firsttime) throws Exception{
String _reihe = "";
int _i = 0;
String[] _q = null;
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
mostCurrent._activity.LoadLayout("auswahl",mostCurrent.activityBA);
mostCurrent._boxen.Initialize();
// Members reached through _starter are static, so Java resolves them by type. The stored list is
// wrapped in commas so that only whole items match: "3,7,12" becomes ",3,7,12,", which contains
// ",12," but not ",1,". A missing key gives ",,".
_reihe = ","+BA.ObjectToString(mostCurrent._starter._mymap.GetDefault((Object)("reihe"+BA.NumberToString(mostCurrent._starter._reihennummer)),(Object)("")))+",";
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._starter._lv.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
// Each _lv entry must split into at least three comma fields. Field 0 is the label and field 2 is
// the key saved in the series, so "A,B,5" shows "A (5)" with the tag "5".
_q = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(mostCurrent._starter._lv.Get(_i)));
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb.Initialize(mostCurrent.activityBA,"");
_cb.setText(BA.ObjectToCharSequence(_q[(int) (0)]+" ("+_q[(int) (2)]+")"));
_cb.setTag((Object)(_q[(int) (2)]));
_cb.setChecked(_reihe.contains(","+_q[(int) (2)]+","));
// Boxes stack 40 dip apart, so the box for i = 2 starts at 80 dip.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_cb.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),mostCurrent._scrollview1.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._boxen.Add((Object)(_cb.getObject()));
 }
};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._sichern = new ButtonWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._boxen = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// Saves the ticked symbols as the series and closes.
public static String  _sichern_click() throws Exception{
String _reihe = "";
int _i = 0;
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
// One wrapper is reused; setObject points it at each stored CheckBox in turn, in _lv order.
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._boxen.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3)) ) {
_cb.setObject((android.widget.CheckBox)(mostCurrent._boxen.Get(_i)));
if (_cb.getChecked()) { 
// Commas go only between items, so ticking tags 3 and 7 yields "3,7", and ticking none stores "".
if ((_reihe).equals("") == false) { 
_reihe = _reihe+",";};
_reihe = _reihe+BA.ObjectToString(_cb.getTag());
 };
 }
};
// The series in the shared map is overwritten before the map is written out, so config_reihen
// shows the new value when it rebuilds its rows on resume.
mostCurrent._starter._mymap.Put((Object)("reihe"+BA.NumberToString(mostCurrent._starter._reihennummer)),(Object)(_reihe));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userlist.cfg",mostCurrent._starter._mymap);
mostCurrent._activity.Finish();
return "";
}
}
