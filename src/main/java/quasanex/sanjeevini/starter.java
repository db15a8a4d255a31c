/*
 * A process-wide service that holds the state every screen shares through static fields: the
 * settings map, the symbol lists, the database handle, the billing manager, the license flag and
 * the numbers handed between screens. onCreate builds processBA once, calls
 * main.initializeProcessGlobals, raises service_create, and only then reports that the starter
 * exists. _checkproducts queries the billing library asynchronously and, when a "pro" purchase is
 * found, records the license both in memory and in preferences.
 */
package quasanex.sanjeevini;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import de.amberhome.objects.preferenceactivity;

public class starter extends Service{
	public static BA processBA;
public Common __c = null;
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _manager = null;
public static String _publickey = "";
public static preferenceactivity.PreferenceManager _cfgmanager = null;
public static preferenceactivity.PreferenceScreenWrapper _cfgscreen = null;
public static int _lizenz = 0;
public static int _version = 0;
public static int _sortierung = 0;
public static List _lv = null;
public static List _lvindex = null;
public static List _laktuell = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static Map _mymap = null;
public static String _symboltext = "";
public static String _dateiname = "";
public static int _listpos = 0;
public static int _ratecounter = 0;
public static boolean _jetztlizenzkaufen = false;
public static String _activity_vorher = "";
public static String _infodatei = "";
public static String _bezeichnung = "";
public static int _reihennummer = 0;

 public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		if (processBA == null) {
			processBA = new BA(this, null, null, "quasanex.sanjeevini", "quasanex.sanjeevini.starter");
			processBA.loadHtSubs(this.getClass());
		}
		quasanex.sanjeevini.main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// Called after service_create, so any activity waiting on the starter finds _mymap and
		// _version already set.
		ServiceHelper.StarterHelper.starterCreated();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind; the service is only started.
		return null;
	}
public static void  _checkproducts() throws Exception{
ResumableSub_CheckProducts rsub = new ResumableSub_CheckProducts(null);
rsub.resume(processBA, null);
}
// Asks the billing library for the owned products; "pro" unlocks all functions.
public static class ResumableSub_CheckProducts extends BA.ResumableSub {
public ResumableSub_CheckProducts(quasanex.sanjeevini.starter parent) {
this.parent = parent;
}
quasanex.sanjeevini.starter parent;
boolean _success = false;
Map _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// The request is sent first; the sub then suspends until the manager_ownedproducts event delivers
// a success flag and a map of owned products.
_manager.GetOwnedProducts();
anywheresoftware.b4a.keywords.Common.WaitFor("manager_ownedproducts", processBA, this, null);
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
_purchases = (Map) result[1];
// A failed query or a missing "pro" key leaves _lizenz unchanged, so a license granted earlier is
// not taken back here.
if (_success && _purchases.ContainsKey((Object)("pro"))) { 
_lizenz = (int) (1);
_cfgmanager.SetString("lizenz","1");
 };
break;
}
}
}
}
/**
 * Resets every shared field to its starting value. _mymap is created here but only initialized in
 * _service_create.
 */
public static String  _process_globals() throws Exception{
_manager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_publickey = "";
_cfgmanager = new preferenceactivity.PreferenceManager();
_cfgscreen = new preferenceactivity.PreferenceScreenWrapper();
_lizenz = 0;
_version = 0;
_sortierung = 0;
_lv = new List();
_lvindex = new List();
_laktuell = new List();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mymap = new Map();
_symboltext = "";
_dateiname = "";
_listpos = 0;
_ratecounter = 0;
_jetztlizenzkaufen = false;
_activity_vorher = "";
_infodatei = "";
_bezeichnung = "";
_reihennummer = 0;
return "";
}
public static String  _service_create() throws Exception{
_mymap.Initialize();
// Only "1" and "2" are recognized; any other stored value gives version 0.
if ((_cfgmanager.GetString("version")).equals("1")) { 
_version = (int) (1);
 }else if ((_cfgmanager.GetString("version")).equals("2")) { 
_version = (int) (2);
 }else {
_version = (int) (0);
 };
return "";
}
}
