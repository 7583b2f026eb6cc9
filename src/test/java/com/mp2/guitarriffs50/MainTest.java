/*
 * Robolectric tests that drive Main through its riff list, PRO badge, dialogs, player and menu,
 * then check views, prefs, toasts, intents and content inserts. Before each test every media
 * source is made playable; after each test IabHelper's static bought set is emptied, so a SKU
 * bought in one test never makes the next launch PRO. A SKU added before launch() is seen by the
 * inventory query during setup. A SKU added after launch reaches only later purchase flows. The
 * helpers chain: option taps a row, picks an item and presses OK, and press idles the main looper
 * so posted billing answers and dialog handlers have run before any assert.
 */
package com.mp2.guitarriffs50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static final String SKU_FULL = "guitar_riffs_full_version";
	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void acceptAssets() {
		// Each data source gets a 1200 ms duration and no preparation delay, so a player Main
		// builds from an asset prepares at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1200, 0));
	}

	@After
	public void unpaid() {
		// The set is static and outlives a test within one JVM, so without this a bought SKU would
		// leak into later tests.
		IabHelper.bought.clear();
	}

	private void launch() {
		// setup runs create, start and resume; ownedFullVersionMakesUserPro relies on the billing
		// answers posted meanwhile having run by the time this returns.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	private RelativeLayout row(int n) {
		ListView list = main.findViewById(R.id.lvRings);
		// A null convertView makes the adapter inflate a fresh row, so the test reads exactly what
		// getView produces for position n.
		return (RelativeLayout) list.getAdapter().getView(n, null, list);
	}

	private void tapRow(int n) {
		ListView list = main.findViewById(R.id.lvRings);
		// Position and id are both n, matching the adapter's getItemId, which returns the
		// position.
		list.performItemClick(row(n), n, n);
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(int button) {
		dialog().getButton(button).performClick();
		// Runs what the click posted, such as a purchase answer, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Item indexes used below: 0 plays the riff, 1 to 3 set it as ringtone, notification or alarm,
	 * and 4 opens the store search.
	 */
	private void option(int row, int item) {
		tapRow(row);
		shadowOf(dialog()).clickOnItem(item);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	private int badge() {
		ImageView badge = main.findViewById(R.id.ivIsPro);
		// pua1 is the free badge and pua2 the PRO one.
		return shadowOf(badge.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startListsEachRiffOfRiffTxtWithFreeBadge() {
		launch();
		ListView list = main.findViewById(R.id.lvRings);
		assertEquals(5, list.getAdapter().getCount());
		RelativeLayout row = row(2);
		assertEquals("Static Harbor", ((TextView) row.findViewById(R.id.text1)).getText().toString());
		assertEquals("Glass Town", ((TextView) row.findViewById(R.id.text2)).getText().toString());
		// The row's fourth child is the text showing the asset name.
		assertEquals("riff03.ogg", ((TextView) row.getChildAt(3)).getText().toString());
		ImageView icon = row.findViewById(R.id.icon);
		// Row 2 is a PRO riff, so it carries the blackjem icon while the user is still free.
		assertEquals(R.drawable.blackjem, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.pua1, badge());
	}

	@Test
	public void startAddsTheAdBanner() {
		launch();
		LinearLayout ads = main.findViewById(R.id.adLayout);
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void badgeOffersProAndAnUnpaidPurchaseFails() {
		launch();
		main.findViewById(R.id.ivIsPro).performClick();
		assertEquals("Get PRO!", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		// An unpaid SKU makes the purchase fail, and Main's toast starts with this prefix.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Purchasing: "));
		assertFalse(new AppPreferences(main).getPro());
	}

	@Test
	public void freeUserTappingProRiffIsOfferedPro() {
		launch();
		tapRow(2);
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("PRO Riffs"));
	}

	@Test
	public void ownedFullVersionMakesUserPro() {
		// Added before launch, so the inventory query answered during setup already owns the full
		// version.
		IabHelper.bought.add(SKU_FULL);
		launch();
		assertTrue(new AppPreferences(main).getPro());
		assertEquals(R.drawable.pua2, badge());
		// A PRO user gets no banner, so adLayout stays empty.
		assertEquals(0, ((LinearLayout) main.findViewById(R.id.adLayout)).getChildCount());
		tapRow(2);
		assertEquals("Options:", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void savedProWithoutTheFullVersionIsSavedFree() {
		// Saved PRO without an owned full version: the badge still shows the saved PRO, but the
		// saved flag is false after the inventory answer.
		new AppPreferences(RuntimeEnvironment.getApplication()).savePro(true);
		launch();
		assertEquals(R.drawable.pua2, badge());
		assertFalse(new AppPreferences(main).getPro());
	}

	@Test
	public void boughtPurchaseThanksAndSavesPro() {
		launch();
		// Added after launch, so only the purchase flow, not the setup inventory, sees the SKU.
		IabHelper.bought.add(SKU_FULL);
		main.findViewById(R.id.ivIsPro).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for purchasing PRO"));
		assertTrue(new AppPreferences(main).getPro());
	}

	@Test
	public void playLoopPlaysTheRiffOnce() {
		launch();
		option(0, 0);
		assertTrue(main.mPlayer.isPlaying());
		assertFalse(main.mPlayer.isLooping());
	}

	@Test
	public void playControlPlaysItsRowLooping() {
		launch();
		// The row's fifth child is its play control, which loops, unlike the Play option.
		row(1).getChildAt(4).performClick();
		assertTrue(main.mPlayer.isPlaying());
		assertTrue(main.mPlayer.isLooping());
	}

	@Test
	public void setAsCopiesTheRiffAndMakesItTheDefault() {
		launch();
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		File copy = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/riff01.ogg");
		// Each pass adds one broadcast and one insert, so index k finds the ones made by type k.
		for (int k = 0; k < types.length; k++) {
			option(0, k + 1);
			assertTrue(copy.length() > 0);
			Intent scan = shadowOf(main.getApplication()).getBroadcastIntents().get(k);
			assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
			InsertStatement insert = shadowOf(main.getContentResolver()).getInsertStatements().get(k);
			assertEquals(copy.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
			Uri set = RingtoneManager.getActualDefaultRingtoneUri(main, types[k]);
			// The default URI may end in the new row's id, as in .../audio/media/7; the regex
			// strips "/7" so it compares with the insert's table URI.
			assertEquals(insert.getUri(), Uri.parse(set.toString().replaceAll("/\\d+$", "")));
		}
	}

	@Test
	public void buyFullSongOpensTheStoreSearch() {
		launch();
		option(0, 4);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Row 0's group and song, with spaces turned into "+", form the search query.
		assertEquals("https://play.google.com/store/search?q=The+Loud+Cousins+Open+Road&c=music", view.getDataString());
	}

	@Test
	public void menuItemAndPauseStopTheRiff() {
		launch();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
		row(0).getChildAt(4).performClick();
		// The menu item stops the playing riff; pause then releases the player and sets mPlayer to
		// null.
		shadowOf(main).clickMenuItem(R.id.action_settings);
		assertFalse(main.mPlayer.isPlaying());
		row(0).getChildAt(4).performClick();
		controller.pause();
		assertNull(main.mPlayer);
	}
}
