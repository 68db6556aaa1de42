/*
 * Stores values as fastjson strings in a private SharedPreferences file named by the caller, one
 * entry per key; save writes synchronously with commit, and loadList parses a stored JSON array
 * back into typed objects.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class DataCache<T>
{

	private SharedPreferences preferences;

	private SharedPreferences.Editor editor;

	public DataCache(Context context, String cacheName)
	{
		preferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public void save(final T t, final String key)
	{
		try
		{
			String json = JSON.toJSONString(t);
			editor.putString(key, json);
			editor.commit();
		} catch (Exception e)
		{
		}
	}

	public <T> List<T> loadList(Class<T> clazz, final String key)
	{
		try
		{
			return JSON.parseArray(preferences.getString(key, ""), clazz);
		} catch (Exception e)
		{
			// A stored string that fails to parse is removed, so later loads do not fail on it
			// again.
			remove(key);
			return null;
		}
	}

	public void remove(final String key)
	{
		editor.remove(key);
		editor.commit();
	}

}
