// Stand-in for B4A's ScrollView type: a vertical scroll view around a panel that grows with its views.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		panel.setObject(new BALayout(ba.context));
		getObject().addView(panel.getObject());
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
