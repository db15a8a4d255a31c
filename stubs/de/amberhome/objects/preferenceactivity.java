// Stand-in for the preference activity library: a settings screen described by a screen, its
// categories and their list and edit-text entries, shown with Android's own preferences over the
// app's default SharedPreferences, which PreferenceManager reads and writes.
package de.amberhome.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.function.Function;

@SuppressWarnings("deprecation")
public class preferenceactivity extends PreferenceActivity {
	private static PreferenceScreenWrapper shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(shown.title);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);
		for (PreferenceCategoryWrapper c : shown.categories) {
			PreferenceCategory category = new PreferenceCategory(this);
			category.setTitle(c.title);
			screen.addPreference(category);
			for (Function<Context, Preference> item : c.items)
				category.addPreference(item.apply(this));
		}
	}

	public static class PreferenceManager {
		private SharedPreferences preferences() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		public Map GetAll() {
			Map all = new Map();
			all.Initialize();
			all.getObject().putAll(preferences().getAll());
			return all;
		}

		public String GetString(String key) {
			return preferences().getString(key, "");
		}

		public void SetString(String key, String value) {
			preferences().edit().putString(key, value).commit();
		}

		public void SetBoolean(String key, boolean value) {
			preferences().edit().putBoolean(key, value).commit();
		}
	}

	public static class PreferenceScreenWrapper {
		private String title;
		private final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

		public void Initialize(String title, String summary) {
			this.title = title;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		/** The intent that opens this screen. */
		public Intent CreateIntent() {
			shown = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	public static class PreferenceCategoryWrapper {
		private String title;
		private final ArrayList<Function<Context, Preference>> items = new ArrayList<Function<Context, Preference>>();

		public void Initialize(String title) {
			this.title = title;
		}

		/**
		 * The dependency argument is dropped here and in AddEditText, so every entry stays
		 * enabled. The library enables an entry only while the preference named by dependency is
		 * set.
		 */
		public void AddList(String key, String title, String summary, String defaultValue, String dependency, List values) {
			items.add(context -> {
				ListPreference list = new ListPreference(context);
				String[] entries = values.getObject().toArray(new String[0]);
				list.setEntries(entries);
				list.setEntryValues(entries);
				list.setDialogTitle(title);
				return describe(list, key, title, summary, defaultValue);
			});
		}

		public void AddEditText(String key, String title, String summary, String defaultValue, String dependency) {
			items.add(context -> describe(new EditTextPreference(context), key, title, summary, defaultValue));
		}

		private static Preference describe(Preference preference, String key, String title, String summary, String defaultValue) {
			preference.setKey(key);
			preference.setTitle(title);
			preference.setSummary(summary);
			preference.setDefaultValue(defaultValue);
			return preference;
		}
	}
}
