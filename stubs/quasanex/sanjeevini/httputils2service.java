// Stand-in for B4A's HttpUtils2 service, which B4A compiles into the app's package; httpjob here
// does its own downloads, so the service holds nothing.
package quasanex.sanjeevini;

public class httputils2service {
public static String _process_globals() throws Exception{
return "";
}
}
