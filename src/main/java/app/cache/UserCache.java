/*
 * Keeps a JSON list of saved user accounts in shared preferences under one key, oldest first. add
 * first removes any entry with the same user name, then trims the list to the incoming user's
 * account limit and appends the user. None of these operations are synchronized.
 */
package app.cache;

import android.content.Context;

import com.cyvitec.farm_shop.mvp.model.entity.User;

import app.util2.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 用户信息
 */
public class UserCache {

	public static void clear(Context context) {
		PrefsStore.remove(context, "users");
	}

	public static void remove(Context context, String userName) {
		List<User> users = load(context);
		if (users == null || users.size() == 0) return;

		for (int i = 0; i < users.size(); i++) {
			if(userName.equals(users.get(i).getUserName())) {
				users.remove(i);
			}
		}
		
		saveAll(context, users);
	}

	public static List<User> load(Context context) {
		List<User> loaded = null;
		if (PrefsStore.contains2(context, "users")) {
			String json = PrefsStore.getString2(context, "users", null);
			try {
				loaded = JsonMapper.getMapper().readValue(json, new TypeReference<ArrayList<User>>() {
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return loaded;
	}

	public static void add(Context context, User user) {
		if (user == null) return;

		int maxCount = user.getAccountNumber();
		// The limit comes from the user being added; a limit of zero or less keeps only this one
		// user.
		maxCount = maxCount <= 0 ? 1 : maxCount;

		if (user.getUserName() != null) {
			remove(context, user.getUserName());
		}
		
		List<User> users = load(context);
		if (users == null) {
			users = new ArrayList<User>();
		}

		if (users.size() >= maxCount) {
			// Drops the oldest entries until maxCount - 1 remain before appending. With a limit of
			// 3 and 4 stored, count is 1 and two entries are removed.
			int count = users.size() - maxCount;
			for (int i = 0; i <= count; i++) {
				users.remove(0);
			}
		}

		users.add(user);
		saveAll(context, users);
	}

	public static void saveAll(Context context, List<User> users) {
		if (users == null) return;

		try {
			String json = JsonMapper.getMapper().writeValueAsString(users);
			PrefsStore.put(context, "users", json);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
