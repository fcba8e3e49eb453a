/*
 * Records an analytics event. reportEvent logs it, adds the referrer to the caller's attribute
 * map, serializes that map to JSON, and passes the event code, Chinese name and JSON to
 * AppInfo.saveBehavior.
 */
package app.stats.event;

import core.common.analytics.AppInfo;
import analytics.model.BehaviorData;

import app.util2.JsonMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    public static void appendReferrer(Map<String, Object> data) {
        if (data == null) data = new HashMap<>();
        // Reads the activity name at index count minus two, so with three activities counted, the
        // name at index 1 is read; a null name is stored as an empty string.
        String route = com.lonn.core.util.ReferrerUtils.getActivityName(com.lonn.core.util.ReferrerUtils.getActivityCount() - 2);
        data.put("referrer", route == null ? "" : route);
    }

    public static void reportEvent(AnalyticsEvent event, Map<String, Object> data) {
        timber.log.Timber.i("--------------------事件收集开始↓--------------------");
        timber.log.Timber.i("-----save:%s", event.getNameZh());
        // 确保引用来源写入实际上报的数据
        if (data == null) data = new HashMap<>();
        appendReferrer(data);
        try {
            String json = JsonMapper.getMapper().writeValueAsString(data);
            timber.log.Timber.i("-----data:%s", json);
            AppInfo.saveBehavior(new BehaviorData(event.getCode(), event.getNameZh(), json));
            timber.log.Timber.i("-----save event success");
            timber.log.Timber.i("--------------------事件收集结束↑--------------------");
        } catch (IOException e) {
            // A serialization failure is rethrown unchecked, so callers need no IOException
            // handling.
            throw new RuntimeException(e);
        }

    }


}
