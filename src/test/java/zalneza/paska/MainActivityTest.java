/*
 * Robolectric tests drive MainActivity through its buttons, menu and dialogs, then read the screen
 * back from the window title, the Today button and the rows of the list adapter. start() commits
 * the two preferences before the activity is built and hands it a saved state holding the year, so
 * each test opens on a chosen year, style and feast list. The static helpers list, rows, pick and
 * start are also used by SettingsTest. In these tests style "0" gives old-style dates and "1"
 * new-style ones, and feast list "1" gives the Paschalia.
 */
package zalneza.paska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Starts MainActivity with the given settings, restored to the given year as after recreation.
	static ActivityController<MainActivity> start(int year, String style, String holyday) {
		// The commit has to finish before the activity is built, because MainActivity reads these
		// preferences when it resumes.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("Pref_Style", style).putString("Pref_Holyday", holyday).commit();
		Bundle state = new Bundle();
		state.putInt("Year", year);
		// setup(state) passes the Bundle as the saved instance state, so the year comes back the
		// way it would after a recreation.
		return Robolectric.buildActivity(MainActivity.class).setup(state);
	}

	static ListAdapter list(Activity activity) {
		return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
	}

	static String rows(Activity activity) {
		StringBuilder s = new StringBuilder();
		// Each row is followed by a newline, so a contains() check can match two neighbouring rows
		// and so pin their order.
		for (int n = 0; n < list(activity).getCount(); n++) s.append(list(activity).getItem(n)).append('\n');
		return s.toString();
	}

	// Taps an item of the dialog shown last, once it is on screen, and gives the dialog shown next.
	static AlertDialog pick(int item) {
		// A dialog is only on screen once the queued main-looper work has run, and the second idle
		// lets whatever the click opens appear before it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startShowsThisYearsFeasts() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Праздники в " + year + " году", activity.getTitle().toString());
		assertEquals(Integer.toString(year), ((Button) activity.findViewById(R.id.buttonToday)).getText().toString());
		ListView listView = activity.findViewById(R.id.listView);
		assertEquals(18, list(activity).getCount());
		int easter = 0;
		while (!((String) list(activity).getItem(easter)).startsWith("ПАСХА. Светлое Христово Воскресение - ")) easter++;
		TextView row = (TextView) list(activity).getView(easter, null, listView);
		assertEquals(Color.RED, row.getCurrentTextColor());
		assertEquals(MainActivity.Slavonic, row.getTypeface());
		assertEquals(16f, row.getTextSize(), 0.01f);
		// The Easter row's view is passed back as the view to reuse, so the test checks that the
		// adapter sets an ordinary row back to black and does not keep the red.
		row = (TextView) list(activity).getView(easter - 1, row, listView);
		assertEquals(Color.BLACK, row.getCurrentTextColor());
	}

	@Test
	public void buttonsChangeTheYearWithinItsBounds() {
		// Going from 40 to 33 and then to 44 pins the step of each of the four buttons.
		MainActivity activity = start(40, "1", "3").get();
		activity.findViewById(R.id.buttonSub).performClick();
		assertEquals("Праздники в 33 году", activity.getTitle().toString());
		activity.findViewById(R.id.buttonAdd).performClick();
		activity.findViewById(R.id.buttonNext).performClick();
		activity.findViewById(R.id.buttonNext).performClick();
		activity.findViewById(R.id.buttonPrev).performClick();
		assertEquals("Праздники в 44 году", activity.getTitle().toString());
		// In year 44, with style "1", Easter is shown on 5 April.
		assertTrue(rows(activity).contains("ПАСХА. Светлое Христово Воскресение - 5 апреля\n"));
		activity.findViewById(R.id.buttonToday).performClick();
		assertEquals("Праздники в " + Calendar.getInstance().get(Calendar.YEAR) + " году", activity.getTitle().toString());

		activity = start(9995, "1", "3").get();
		// From 9995 the year stops at 9999, the upper bound.
		activity.findViewById(R.id.buttonAdd).performClick();
		assertEquals("Праздники в 9999 году", activity.getTitle().toString());
	}

	@Test
	public void recreationKeepsTheYear() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.buttonNext).performClick();
		// recreate() runs the save and restore path, and the year set by the Next button has to
		// survive it.
		controller.recreate();
		int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
		assertEquals("Праздники в " + next + " году", controller.get().getTitle().toString());
	}

	@Test
	public void searchMovesToTheNextYearWithThatEaster() {
		MainActivity activity = start(2026, "0", "1").get();
		shadowOf(activity).clickMenuItem(R.id.menu_search);
		// With the old style the first date offered in the search dialog is 22 March.
		assertEquals("22 марта", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
		pick(0);
		// Picking that date moves the year from 2026 to 2105, and the title changes to the
		// Paschalia form.
		assertEquals("Пасхалия на 2105 год", activity.getTitle().toString());
		assertTrue(rows(activity).contains("ПАСХА. Светлое Христово Воскресение - 22 марта\n"));
	}

	@Test
	public void searchRefusesADateTheNewStyleNoLongerReaches() {
		MainActivity activity = start(2026, "1", "1").get();
		shadowOf(activity).clickMenuItem(R.id.menu_search);
		assertEquals("4 апреля", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
		// With the new style, picking 4 April brings up a message dialog instead, and the year
		// stays at 2026.
		AlertDialog message = pick(0);
		assertEquals("Пасха 4 апреля после текущего года невозможна из-за особенностей нового стиля",
				shadowOf(message).getMessage().toString());
		assertEquals("Пасхалия на 2026 год", activity.getTitle().toString());
	}

	@Test
	public void aboutShowsTheChosenTopic() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_about);
		// Item 1 of the About dialog opens the topic on style.
		AlertDialog topic = pick(1);
		assertEquals("О стиле", shadowOf(topic).getTitle().toString());
		assertTrue(shadowOf(topic).getMessage().toString().startsWith("Юлий Цезарь"));
	}

	@Test
	public void exitAndBackFinish() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_exit);
		assertTrue(activity.isFinishing());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both the Exit menu item and the Back key finish the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

}
