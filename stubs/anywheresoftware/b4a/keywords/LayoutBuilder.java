// Stand-in for B4A's LayoutBuilder: loads a layout (res/layout/<name>.xml, views named by android:tag)
// into a parent, hands each named view to the module's field _<name>, wires its events and runs the
// layout's designer script (designerscripts.LS_<name>).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static DisplayMetrics metrics;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		metrics = parent.getResources().getDisplayMetrics();
		// The layout is looked up as an Android layout resource, whereas B4A itself reads layouts
		// from .bal files in the assets.
		int id = parent.getResources().getIdentifier(layout, "layout", ba.packageName);
		ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View view = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(view);
			String tag = String.valueOf(view.getTag());
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + tag);
			} catch (NoSuchFieldException e) {
				// a view that the code does not bind
			}
			ViewWrapper<View> wrapper = field == null ? new ViewWrapper<View>() : (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, tag);
			if (field != null)
				field.set(ba.activity, wrapper);
			views.put(tag, new ViewWrapperAndAnchor(wrapper));
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		width = lp != null && lp.width > 0 ? lp.width : parent.getWidth();
		height = lp != null && lp.height > 0 ? lp.height : parent.getHeight();
		Class.forName(ba.packageName + ".designerscripts.LS_" + layout)
			.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
			.invoke(null, views, width, height, metrics.density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's auto-scale: places and sizes times 1 + rate * ((width + height) / ((320 + 480) * density) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 480) * metrics.density) - 1);
		// Only place and size are scaled here, whereas B4A's auto-scale also scales the text size
		// of views that show text.
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
	}
}
