// Stand-in for B4A's ListView type: single-line items styled by SingleLineLayout.Label; a tap raises
// <event>_ItemClick(Position, Value).
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * The adapter draws each item, a text and an ItemClick value, as a plain TextView.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private SingleLineLayout singleLine;

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView line = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
			TextView label = getSingleLineLayout().Label.getObject();
			// Only the Label's text size and color reach the rows here; in B4A its Gravity and
			// other properties apply too.
			line.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
			line.setTextColor(label.getCurrentTextColor());
			line.setSingleLine(true);
			line.setPadding(8, 12, 8, 12);
			line.setText((CharSequence) getItem(position));
			return line;
		}
	};

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener((list, view, position, id) ->
			ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, items.get(position)[1]));
	}

	public SingleLineLayout getSingleLineLayout() {
		if (singleLine == null) {
			singleLine = new SingleLineLayout();
			singleLine.Label.setObject(new TextView(getObject().getContext()));
		}
		return singleLine;
	}

	public void AddSingleLine(CharSequence text) {
		items.add(new Object[] {text, text});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}
}
