// Stand-in for B4A's Msgbox: modal dialogs. A dialog is shown and the main looper's messages are run
// until it is closed, so that the call returns the pressed button as B4A's modal dialogs do.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Closes the open modal dialog, if any (the activity is pausing). */
	public static void dismiss(boolean addToWaitingList) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Shows the dialog with the buttons whose text is not empty; returns the DialogResponse pressed. */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener onButton = (dialog, which) -> result[0] = which;
		if (positive.length() > 0)
			builder.setPositiveButton(positive, onButton);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, onButton);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, onButton);
		builder.setOnDismissListener(dialog -> closed[0] = true);
		AlertDialog dialog = builder.create();
		current = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed[0]) {
				Message message = (Message) next.invoke(queue);
				if (message == null)
					break;
				message.getTarget().dispatchMessage(message);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			current = null;
		}
		return result[0];
	}
}
