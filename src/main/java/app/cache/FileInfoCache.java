/*
 * Keeps a JSON list of download records in shared preferences under one key, oldest first, and
 * deletes a record's file on disk when the record is dropped. add and removeByUrl are synchronized
 * read-modify-write cycles over the whole list. loadAll, findByUrl and saveAll take no lock.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

import app.shared.core.module.service.download.FileUtils;
import app.util2.JsonMapper;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class FileInfoCache {

	public static synchronized void removeByUrl(Context context, String url) {
		Timber.d("-----deleteFileInfo:%s", url);
		List<FileInfo> infos = loadAll(context);
		if (infos == null || infos.isEmpty()) return;

		List<FileInfo> updated = new ArrayList<>();
		for (FileInfo item : infos) {
			// Records with a matching url are left out of the saved list and their files are
			// deleted; url must be non-null here.
			if (url.equals(item.getUrl())) {
				FileUtils.deleteFile(item.getFilePath(), item.getFileName());
			}
			else {
				updated.add(item);
			}
		}

		saveAll(context, updated);
	}

	public static List<FileInfo> loadAll(Context context) {
		List<FileInfo> loaded = null;
		if (PrefsStore.contains2(context, "KEY_FILES")) {
			String json = PrefsStore.getString2(context, "KEY_FILES", null);
			try {
				loaded = JsonMapper.getMapper().readValue(json, new TypeReference<ArrayList<FileInfo>>() {
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return loaded;
	}

	public static FileInfo findByUrl(Context context, String url) {
		if (TextUtils.isEmpty(url)) return null;

		List<FileInfo> infos = loadAll(context);
		if (infos == null || infos.isEmpty()) return null;

		for (FileInfo item : infos) {
			if (url.equals(item.getUrl())) {
				return item;
			}
		}

		return null;
	}

	public static synchronized void add(Context context, FileInfo fileInfo) {
		Timber.d("-----saveFileInfo:%s", fileInfo);
		if (fileInfo == null) return;

		int maxCount = fileInfo.getMaxCount();
		// A record that gives zero or a negative limit gets a limit of five.
		maxCount = maxCount <= 0 ? 5 : maxCount;

		List<FileInfo> infos = loadAll(context);
		if (infos == null) {
			infos = new ArrayList<>();
		}

		// 如果要更新
		for (Iterator<FileInfo> i = infos.iterator(); i.hasNext(); ) {
			FileInfo t = i.next();
			if (fileInfo.getUrl().equals(t.getUrl())) {
				i.remove();
			}
		}

		// 超过最大数量只保留N条
		if (infos.size() >= maxCount) {
			// Removes the oldest entries until maxCount - 1 remain, making room for the new one.
			// With maxCount 5 and 6 stored, count is 1, so the loop removes 2 and leaves 4 plus
			// the new record.
			int count = infos.size() - maxCount;
			for (int i = 0; i <= count; i++) {
				FileUtils.deleteFile(infos.get(0).getFilePath(), infos.get(0).getFileName());
				infos.remove(0);
			}
		}

		infos.add(fileInfo);
		saveAll(context, infos);
	}

	public static void saveAll(Context context, List<FileInfo> fileInfos) {
		if (fileInfos == null) return;

		try {
			String json = JsonMapper.getMapper().writeValueAsString(fileInfos);
			Timber.d("-----保存(" + fileInfos.size() + "条)：" + json);

			PrefsStore.put(context, "KEY_FILES", json);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
