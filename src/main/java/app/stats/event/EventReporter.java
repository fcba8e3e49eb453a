package app.stats.event;

import analytics.AppInfo;
import analytics.model.BehaviorData;

import app.util2.JsonMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * Writes "referrer" into the given map and replaces any earlier value. A null route becomes
     * "", so the key is always present.
     */
    public static void appendReferrer(Map<String, Object> data) {
        if (data == null) data = new HashMap<>();
        String route = d.m.a.a.a_2.b(d.m.a.a.a_2.c() - 2);
        data.put("referrer", route == null ? "" : route);
    }

    public static void reportEvent(AnalyticsEvent event, Map<String, Object> data) {
        k.a.a_2.d("--------------------事件收集开始↓--------------------");
        k.a.a_2.d("-----save:%s", event.getNameZh());
        // 确保引用来源写入实际上报的数据
        if (data == null) data = new HashMap<>();
        appendReferrer(data);
        try {
            String json = JsonMapper.getMapper().writeValueAsString(data);
            k.a.a_2.d("-----data:%s", json);
            // The saved record holds the event code, its Chinese name and the JSON of the whole
            // map, referrer included.
            AppInfo.saveBehavior(new BehaviorData(event.getCode(), event.getNameZh(), json));
            k.a.a_2.d("-----save event success");
            k.a.a_2.d("--------------------事件收集结束↑--------------------");
        } catch (IOException e) {
            // A serialization failure is rethrown unchecked, so nothing is saved and the exception
            // reaches the caller.
            throw new RuntimeException(e);
        }

    }


}
