/*
 * Launches the app through the package manager's launch intent and prints what it shows: the
 * title, the Today button's text in brackets, then each list row on its own line.
 */
package zalneza.paska;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the launcher would, under Robolectric (the app's host here), and prints the
// screen: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class is read from the launch intent's component, so whichever activity the
		// manifest makes the launcher is the one that starts.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println(activity.getTitle());
		System.out.println("[" + ((Button) activity.findViewById(R.id.buttonToday)).getText() + "]");
		ListView list = activity.findViewById(R.id.listView);
		for (int n = 0; n < list.getAdapter().getCount(); n++)
			System.out.println(list.getAdapter().getItem(n));
	}

}
