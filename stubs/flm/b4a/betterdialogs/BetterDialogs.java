// Stand-in for the BetterDialogs library: a modal input box.
package flm.b4a.betterdialogs;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class BetterDialogs {
	public static class InputParams {
		private int inputType;
		private String answer;

		public void Initialize() {
			inputType = InputType.TYPE_CLASS_TEXT;
			answer = "";
		}

		public void setInputType(int inputType) {
			this.inputType = inputType;
		}

		public String getAnswer() {
			return answer;
		}
	}

	/** Shows the title and a text field until a button is pressed; the text becomes the answer. */
	public int InputBox(String title, InputParams params, String positive, String cancel, String negative, Object icon, BA ba) {
		// The icon argument is ignored, so no icon is shown, whereas the library puts it on the
		// dialog.
		EditText input = new EditText(ba.activity);
		input.setInputType(params.inputType);
		int result = Msgbox.showModal(new AlertDialog.Builder(ba.activity).setTitle(title).setView(input), positive, cancel, negative);
		params.answer = input.getText().toString();
		return result;
	}
}
