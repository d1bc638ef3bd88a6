package zalneza.paska;

import android.os.Bundle;
import android.preference.PreferenceActivity;

// Настройки: сохраняются в общих SharedPreferences, MainActivity читает их в onResume
public class Settings extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

}
