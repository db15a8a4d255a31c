/*
 * Helpers with no screen of their own that work on starter's shared database handle and settings
 * map. The opening helper first closes any open database, so it can run again after the language
 * setting changes without leaving a handle open.
 */
package quasanex.sanjeevini;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class progs {
private static final progs mostCurrent = new progs();
public Common __c = null;
public starter _starter = null;
// Opens the database of the current language and restores the list order that main saved.
public static String  _initializeglobals(BA _ba) throws Exception{
// Members reached through _starter are static, so Java resolves them by type whatever the field
// holds.
if (mostCurrent._starter._sql1.IsInitialized()) { 
mostCurrent._starter._sql1.Close();};
// Versions 0, 1 and 2 pick the three database files. Any other value matches no case and leaves
// the database closed.
switch (BA.switchObjectToInt(mostCurrent._starter._version,(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._starter._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vini.dat",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._starter._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vini_englisch.dat",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._starter._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vini_spanisch.dat",anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
if (mostCurrent._starter._mymap.ContainsKey((Object)("Sortorder"))) { 
// The value is parsed as a double first, so a stored "2" and a stored "2.0" both give 2.
mostCurrent._starter._sortierung = (int) (Double.parseDouble(BA.ObjectToString(mostCurrent._starter._mymap.Get((Object)("Sortorder")))));};
return "";
}
public static String  _closeglobals(BA _ba) throws Exception{
mostCurrent._starter._sql1.Close();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
