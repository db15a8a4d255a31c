// Stand-in for B4A's File object: the assets folder, the app's internal folder and files in them;
// ReadMap and WriteMap keep a Map as a properties file.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public boolean Exists(String dir, String fileName) {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, fileName).exists();
		try {
			OpenInput(dir, fileName).getObject().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		Copy2(OpenInput(dirSource, fileSource).getObject(), OpenOutput(dirTarget, fileTarget, false).getObject());
	}

	/** Copies the stream and closes both. */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} finally {
			in.close();
			// Unlike B4A's File.Copy2, which closes only the input stream, this also closes the
			// output stream, so a caller cannot keep writing to it afterwards.
			out.close();
		}
	}

	public void WriteString(String dir, String fileName, String text) throws IOException {
		OutputStream out = OpenOutput(dir, fileName, false).getObject();
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	public String ReadString(String dir, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(OpenInput(dir, fileName).getObject(), out);
		return out.toString("UTF-8");
	}

	public Map ReadMap(String dir, String fileName) throws IOException {
		Properties properties = new Properties();
		InputStream in = OpenInput(dir, fileName).getObject();
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		Map map = new Map();
		map.Initialize();
		map.getObject().putAll(properties);
		return map;
	}

	public void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties properties = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			properties.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		OutputStream out = OpenOutput(dir, fileName, false).getObject();
		try {
			properties.store(out, null);
		} finally {
			out.close();
		}
	}
}
