/*
 * Runs Main under Robolectric as an interactive console session: main hands this class to
 * JUnitCore, and the run test builds the activity, then loops reading a line, acting on it, idling
 * the main looper and printing the screen. Idling before show lets posted billing answers and
 * dialog clicks take effect before the screen is read. A gesture that throws is printed and the
 * loop goes on, so a bad line never ends the session. Only end of input or "quit" does.
 */
package com.mp2.guitarriffs50;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

// The start: Robolectric is the host that starts Main here. This prints what the screen shows and
// takes the user's gestures as typed lines (see README). Surefire's default includes skip it.
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Printed after every screen and for any word the switch does not know, including an empty
	 * line.
	 */
	private static final String GESTURES = "gestures: tap N | play N | badge | pick K | ok | cancel | menu | quit";
	private Main main;
	/**
	 * Kept by identity so each toast is printed once, on the first screen after it appears.
	 */
	private Toast lastToast;

	public static void main(String[] args) {
		// Running through JUnitCore lets the Robolectric runner build the Android environment that
		// run needs; calling run directly would not.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Exit status 0 only when run finished without failure.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		//A device decodes the assets; the host's player is told to accept them
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1200, 0));
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		show();
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			System.out.println("> " + line);
			try {
				// A missing or bad number, as in "tap" or "tap x", throws
				// ArrayIndexOutOfBoundsException or NumberFormatException, which is printed with
				// "! ".
				gesture(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			shadowOf(Looper.getMainLooper()).idle();
			show();
		}
		// Takes Main through pause, stop and destroy, so its own cleanup runs before the test
		// ends.
		controller.pause().stop().destroy();
	}

	private RelativeLayout row(ListView list, int n) {
		return (RelativeLayout) list.getAdapter().getView(n, null, list);
	}

	private void gesture(String[] word) {
		ListView list = main.findViewById(R.id.lvRings);
		// Null when no dialog has been shown yet, so pick, ok or cancel then throw
		// NullPointerException, which run catches and prints.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		switch (word[0]) {
		case "tap":
			int n = Integer.parseInt(word[1]);
			list.performItemClick(row(list, n), n, n);
			break;
		case "play":
			// The row's fifth child is its play control, which plays that riff looping.
			row(list, Integer.parseInt(word[1])).getChildAt(4).performClick();
			break;
		case "badge":
			main.findViewById(R.id.ivIsPro).performClick();
			break;
		case "pick":
			// Only selects the item; "ok" is still needed to act on it.
			shadowOf(dialog).clickOnItem(Integer.parseInt(word[1]));
			break;
		case "ok":
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			break;
		case "cancel":
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			break;
		case "menu":
			shadowOf(main).clickMenuItem(R.id.action_settings);
			break;
		default:
			System.out.println(GESTURES);
		}
	}

	private void show() {
		ListView list = main.findViewById(R.id.lvRings);
		LinearLayout ads = main.findViewById(R.id.adLayout);
		ImageView badge = main.findViewById(R.id.ivIsPro);
		System.out.println("---- screen ----");
		System.out.println("ad banner: " + (ads.getChildCount() > 0 ? "shown in adLayout" : "none"));
		System.out.println("badge: " + (shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.pua2
				? "pua2 (PRO)" : "pua1 (GET PRO, tappable)"));
		for (int n = 0; n < list.getAdapter().getCount(); n++) {
			RelativeLayout row = row(list, n);
			ImageView icon = row.findViewById(R.id.icon);
			System.out.println("row " + n + ": " + ((TextView) row.findViewById(R.id.text1)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.text2)).getText()
					+ (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.blackjem ? " [PRO]" : ""));
		}
		// mPlayer may be null, so it is checked before being asked anything.
		System.out.println("riff: " + (main.mPlayer != null && main.mPlayer.isPlaying()
				? (main.mPlayer.isLooping() ? "playing, looping" : "playing once") : "not playing"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already be dismissed; only one still showing is printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			// A message-only dialog has no list view, so it prints no pick lines.
			CharSequence[] items = dialog.getListView() == null ? new CharSequence[0] : shadowOf(dialog).getItems();
			for (int k = 0; k < items.length; k++)
				System.out.println("  pick " + k + ": " + items[k]);
			System.out.println("  ok: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
					+ ", cancel: " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		}
		if (ShadowToast.getLatestToast() != lastToast) {
			lastToast = ShadowToast.getLatestToast();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Each started activity is taken from the queue, so it is printed once.
		Intent started = shadowOf(main).getNextStartedActivity();
		if (started != null)
			System.out.println("started: " + started.getAction() + " " + started.getDataString());
		System.out.println(GESTURES);
	}
}
