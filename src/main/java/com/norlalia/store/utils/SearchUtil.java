/*
 * Keeps a recent-search list in preferences as JSON and can report a keyword to the server. Saving
 * reads the list, moves a repeated keyword to the end, trims old entries and writes the whole list
 * back.
 */
package com.norlalia.store.utils;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.CheckUtil;
import com.norlalia.store.bean.SearchKeyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUtil {

	/**
	 * 获取历史记录中的关键词
	 * 
	 * @param preference
	 * @return
	 */
	public static List<SearchKeyBean> getHistoryKey(Preference preference) {
		// Null, not an empty list, is returned when nothing has been stored yet.
		List<SearchKeyBean> searchKeyList = null;
		String value = preference
				.getString(PreferenceConstants.SEARCH_HISTORY_KEY);
		if (!CheckUtil.isNull(value)) {
			searchKeyList = (List<SearchKeyBean>) JsonUtil
					.fromJson(value,
							new TypeToken<List<SearchKeyBean>>() {
							}.getType());
		}
		return searchKeyList;
	}

	/**
	 * 保存搜索关键词到本地
	 * 
	 * @param key
	 * @param preference
	 */
	public synchronized static void saveKeyOnLocation(SearchKeyBean key,
			Preference preference) {
		// 获取历史记录中的关键词
		List<SearchKeyBean> keyList = getHistoryKey(preference);
		if (keyList == null) {
			keyList = new ArrayList<SearchKeyBean>();
		}
		// 判读历史关键词中是否存此关键词，如果存在，则把关键词放在集合的末尾
		for (SearchKeyBean keyBean : keyList) {
			if (keyBean.getSearchKeyword().equals(key.getSearchKeyword())) {
				keyList.remove(keyBean);
				// Leaving the loop right after remove avoids the ConcurrentModificationException
				// that a further iteration would raise.
				break;
			}
		}
		// Trimming happens before the add, so up to 11 entries are kept: with 11 stored and a new
		// keyword, one is dropped and the new one makes 11 again.
		while (keyList.size() > 10) {
			keyList.remove(0);
		}
		keyList.add(key);
		preference.remove(PreferenceConstants.SEARCH_HISTORY_KEY);
		preference.putString(PreferenceConstants.SEARCH_HISTORY_KEY,
				JsonUtil.toJson(keyList));
	}
	
	
	/**
	 * 将关键字上传到服务器
	 * @param key 关键字
	 * @param context
	 */
	public void upLoadKey(String key,BasicActivity context){
		Map<String, String> map = new HashMap<String, String>();
		map.put("doAction", "save");
		map.put("keyword", key);
		// The server reply is only logged.
		context.addRequest(map, "http://app.store-host.example/app/keywords.html",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.i("response",""+response);
					}
		});
	}

}
