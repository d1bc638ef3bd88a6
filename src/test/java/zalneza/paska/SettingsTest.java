/*
 * Tests that changing settings redraws MainActivity's list, and check the dates the app shows for
 * old and new style, for Annunciation inside the paschal cycle and for years around 1582. The
 * settings test stops MainActivity, works the Settings screen opened by the intent MainActivity
 * fired, and then resumes MainActivity to show that the change is picked up.
 */
package zalneza.paska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalneza.paska.MainActivityTest.list;
import static zalneza.paska.MainActivityTest.pick;
import static zalneza.paska.MainActivityTest.rows;
import static zalneza.paska.MainActivityTest.start;

import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void pickedFeastsRedrawTheList() {
		ActivityController<MainActivity> main = start(2026, "1", "3");
		shadowOf(main.get()).clickMenuItem(R.id.menu_setting);
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
		// MainActivity is paused and stopped as if Settings covered it, so the later restart and
		// resume go back through onResume, which reads the new choice.
		main.pause().stop();

		Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
		ListView screen = settings.getListView();
		// The settings screen has five rows.
		assertEquals(5, screen.getAdapter().getCount());
		// The row at position 1 opens a list dialog, and pick(0) taps its first choice.
		screen.performItemClick(null, 1, 0);		// Праздники
		pick(0);										// Пасха на 20 лет
		settings.finish();

		main.restart().start().resume();
		assertEquals("Пасха в 2026 - 2045 годах", main.get().getTitle().toString());
		assertEquals(20, list(main.get()).getCount());
		// Twenty rows cover the years 2026 to 2045, so the last row, at index 19, is the year
		// 2045.
		assertEquals("ПАСХА 2045 - 9 апреля", list(main.get()).getItem(19));
	}

	@Test
	public void oldAndNewStyleDates() {
		assertEquals("Начало Постной Триоди - 19 января\n"
				+ "Начало Великого поста - 10 февраля\n"
				+ "Вход Господень в Иерусалим - 23 марта\n"
				+ "Благовещение Богородицы - Великий вторник\n"
				+ "ПАСХА. Светлое Христово Воскресение - 30 марта\n"
				+ "Вознесение Господне - 8 мая\n"
				+ "Пятидесятница. Сошествие Святого Духа - 18 мая\n", rows(start(2026, "0", "1").get()));
		// The same year in the new style moves every movable date 13 days later, for example
		// Easter from 30 March to 12 April.
		assertEquals("Начало Постной Триоди - 1 февраля\n"
				+ "Начало Великого поста - 23 февраля\n"
				+ "Вход Господень в Иерусалим - 5 апреля\n"
				+ "Благовещение Богородицы - Великий вторник\n"
				+ "ПАСХА. Светлое Христово Воскресение - 12 апреля\n"
				+ "Вознесение Господне - 21 мая\n"
				+ "Пятидесятница. Сошествие Святого Духа - 31 мая\n", rows(start(2026, "1", "1").get()));
		String old = rows(start(2026, "0", "2").get());
		// In the old style the fixed-feast list runs from Epiphany on 6 January to Christmas on 25
		// December.
		assertTrue(old, old.startsWith("Богоявление. Крещение Господне - 6 января\n"));
		assertTrue(old, old.endsWith("Введение во храм Богородицы - 21 ноября\nРождество Христово - 25 декабря\n"));
		// From 5701 the new style's Entry into the Temple of the year before falls in January.
		String late = rows(start(5701, "1", "2").get());
		assertTrue(late, late.startsWith("Введение во храм Богородицы - 1 января\nРождество Христово - 4 февраля\n"));
	}

	@Test
	public void annunciationInThePaschaliaIsNamedByItsDay() {
		// When 25 March falls inside the paschal cycle, Annunciation is named by its day there:
		// Easter itself in 1991, Palm Sunday in 1996, and in 2017, when Palm Sunday is 27 March,
		// Friday of the sixth week.
		assertTrue(rows(start(1991, "0", "1").get()).contains(
				"ПАСХА. Светлое Христово Воскресение - 25 марта\nБлаговещение Богородицы - ПАСХА\n"));
		assertTrue(rows(start(1996, "0", "1").get()).contains(
				"Благовещение Богородицы - Неделя ваий\nВход Господень в Иерусалим - 25 марта\n"));
		assertTrue(rows(start(2017, "0", "1").get()).contains(
				"Благовещение Богородицы - пятница 6-й седмицы\nВход Господень в Иерусалим - 27 марта\n"));
	}

	@Test
	public void yearsAroundTheReform() {
		// In 1582 the new-style list opens and closes with the same dates as the old style, and
		// Christmas is not its last row.
		String reform = rows(start(1582, "1", "2").get());
		assertTrue(reform, reform.startsWith("Богоявление. Крещение Господне - 6 января\n"));
		assertTrue(reform, reform.endsWith("Введение во храм Богородицы - 21 ноября\n"));
		String after = rows(start(1583, "1", "3").get());
		// From 1583 Christmas lands on 4 January, the Circumcision on 11 January and the Entry
		// into the Temple on 1 December.
		assertTrue(after, after.startsWith("Рождество Христово - 4 января\nОбрезание Господне - 11 января\n"));
		assertTrue(after, after.endsWith("Введение во храм Богородицы - 1 декабря\n"));
	}

}
