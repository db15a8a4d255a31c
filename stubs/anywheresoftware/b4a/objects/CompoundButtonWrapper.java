// Stand-in for B4A's compound buttons: the CheckedChange event goes to <event>_CheckedChange(Checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

/**
 * CheckedChange is raised by a listener set in innerInitialize, which needs getObject() set first.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnCheckedChangeListener((button, checked) -> ba.raiseEventFromUI(getObject(), this.eventName + "_checkedchange", checked));
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		public void Initialize(BA ba, String eventName) {
			setObject(new CheckBox(ba.context));
			innerInitialize(ba, eventName);
		}
	}
}
