// Stand-in for B4A's HttpUtils2 job class, which B4A compiles into the app's package: downloads a
// URL on a background thread, then raises JobDone(job) to the module that made the job.
package quasanex.sanjeevini;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class httpjob {
public String _jobname = "";
public boolean _success = false;
private Object _target = null;
private byte[] _data = null;

public String _initialize(BA _ba, String _name, Object _target) {
this._jobname = _name;
this._target = _target;
return "";
}
public String _download(final String _link) {
new Thread(() -> {
try (InputStream in = new URL(_link).openStream()) {
_data = in.readAllBytes();
_success = true;
} catch (IOException e) {
BA.LogInfo("download failed: " + e);
_success = false;
}
BA.of(_target).raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
}).start();
return "";
}
public File.InputStreamWrapper _getinputstream() {
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.setObject(new ByteArrayInputStream(_data));
return _in;
}
public String _release() {
_data = null;
return "";
}
}
