/*
 * Small list and string helpers: in-memory paging over a List, a page count, and null or blank
 * checks.
 */
package app.util2;

import com.cyvitec.farm_shop.mvp.model.entity.HotBean;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Pages are 1-based. Page 2 with pageSize 10 over 15 items copies indices 10 to 14 into a new
     * list, and a page past the end yields an empty list. A null, zero or negative page or
     * pageSize returns the input list itself, unpaged.
     */
    public static <T> List<T> paginate(List<T> list, Integer page, Integer pageSize) {
        if (page == null) page = 0;
        if (pageSize == null) pageSize = 0;
        List<T> result = list;
        List<T> resultTemp = new ArrayList<>();
        if (page > 0 && pageSize > 0) {
            int start = (page - 1) * pageSize;
            int end = start + pageSize;
            int i = start;
            while (i < end) {
                if (i >= list.size()) {
                    break;
                }
                resultTemp.add(list.get(i));
                i++;
            }
            result = resultTemp;
        }
        return result;
    }

    /**
     * 获取分页页数
     */
    public static int getPageCount(List<HotBean> list, Integer pageSize) {
        // Rounds up: 21 items with pageSize 10 gives (21 + 9) / 10 = 3. pageSize must be non-null
        // and positive.
        return ((list.size() + pageSize - 1) / pageSize);
    }

    /**
     * 判断字符串是否为空
     */

    public static boolean isEmptyString(String str) {
        return str == null || str.equals("");
    }

    /** Same as isEmptyString (the name some callers use). */
    public static boolean isEmpty(String str) {
        return isEmptyString(str);
    }

    public static <D> boolean isEmptyList(List<D> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判断是否存在空字符串
     */

    public static boolean hasEmptyString(String... indexStr) {
        boolean flag = false;
        for (String index : indexStr) {
            // Unlike isEmptyString, a whitespace-only string counts as empty here. With no
            // arguments the result is false.
            if (index == null || index.trim().length() == 0) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
