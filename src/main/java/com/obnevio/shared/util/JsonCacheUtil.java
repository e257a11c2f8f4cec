/*
 * Caches JSON text through RxSPTool under a key and reads it back as a typed list. Reading parses
 * the stored text as a JSON array and maps each element to the given class with Gson.
 */
package com.obnevio.shared.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonCacheUtil<T> {
	private static JsonCacheUtil instance;
	public static JsonCacheUtil getInstance(){
		if(null==instance){
			instance = new JsonCacheUtil();
			return instance;
		}else {
			return instance;
		}

	}

	public static void putJsonCache(Context context,String key,String json){
		com.vondear.rxtool.RxSPTool.putJSONCache(context, key, json);
		LogUtils.debug("CacheUtil","putJSONCache:"+json);
	}

	public List<T> readJsonCache(Context context, Class<T> clazz , String key){
		String json = com.vondear.rxtool.RxSPTool.readJSONCache(context, key);
		List<T> items = new ArrayList();
		LogUtils.debug("CacheUtil","readJSONCache:");
		JsonParser parser = new JsonParser();
		// When UiUtils.isEmpty reports the cached text empty, an empty list is returned, never
		// null. Stored text that is not a JSON array makes getAsJsonArray throw
		// IllegalStateException.
		if(!UiUtils.isEmpty(json)){
			JsonArray jsonArray = parser.parse(json).getAsJsonArray();
			Gson gson = new Gson();
			for(JsonElement element : jsonArray ){
				T item = gson.fromJson( element , clazz);
				items.add(item);
			}
			LogUtils.debug("CacheUtil","userBeanList size:"+items.size());
		}

		return items;
	}

}
