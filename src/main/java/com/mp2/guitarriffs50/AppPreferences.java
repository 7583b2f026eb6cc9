/*
 * Keeps a single boolean pro flag in a private shared-preferences file named after the class. The
 * constructor opens the file and keeps one editor, which savePro reuses for every write.
 */
package com.mp2.guitarriffs50;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AppPreferences {

	private static final String APP_SHARED_PREFS = AppPreferences.class
			.getSimpleName(); 
	private SharedPreferences _sharedPrefs;
	private SharedPreferences.Editor _prefsEditor;
	
	public static final String KEY_PREFS_ISPRO = "ISPRO";



	public AppPreferences(Context context) {
		this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
				Context.MODE_PRIVATE);
		this._prefsEditor = _sharedPrefs.edit();
		
		Log.d("WA", "Prefs: " + APP_SHARED_PREFS);
	}

	
	public boolean getPro() {
		return _sharedPrefs.getBoolean(KEY_PREFS_ISPRO, false);
	}

	/**
	 * commit writes synchronously, so a getPro call made right after this sees the new value.
	 */
	public void savePro(boolean isPro){
		this._prefsEditor.putBoolean(KEY_PREFS_ISPRO, isPro);
		this._prefsEditor.commit();
	}

}
