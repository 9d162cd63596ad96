package com.Alleno.learnpython;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the read flags and totals in the app's SharedPreferences file of the given name.
 */
public class DataStorage {

    private SharedPreferences preferences;

    public DataStorage(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void write(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void write(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Type 5 reads a boolean, false when nothing was stored; it is the only type the lists ask for.
     */
    public Object Read(String key, int type) {
        return preferences.getBoolean(key, false);
    }
}
