/*
 * Builds and shows pickerview pickers for a date, a gender and a province/city/area triple, and
 * reports each choice through the listener interfaces at the end. One shared instance keeps the
 * current time picker and options picker in fields. Each show method dismisses any picker still
 * showing in its field before building a new one, and the custom submit and cancel buttons dismiss
 * through the field and then null it. Area data comes from a JSON asset that loadAreaData flattens
 * into three index-aligned nested lists.
 */
package app.ui.picker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util2.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.tools.picker.CityBean;
import com.cyvitec.farm_shop.mvp.tools.picker.ProvinceBean;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerHelper {

    public TimePickerView timePicker;
    public OptionsPickerView<String> optionsPicker;

    /**
     * Returns the shared instance held by SingletonHolder, which is created when that nested class
     * is first initialized.
     */
    public static PickerHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final PickerHelper instance = new PickerHelper();

        public static PickerHelper getInstance() {
            return SingletonHolder.instance;
        }
    }

    public PickerHelper() {
    }

    /**
     * 从assets 文件夹中读取文件内容，以字符串返回
     */
    public String readAssetFile(Context context, String filename) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assets.open(filename)))) {

                String line;
                // Lines are joined with their line breaks dropped, so the result is one continuous
                // string.
                while ((line = bf.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            // A read failure is only printed; the method still returns the text gathered so far,
            // possibly empty, so callers check for emptiness.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void loadAreaData(Context context, String fileName, List<String> provinceData, List<List<String>> cityData,
                             List<List<List<String>>> areaData) {
        // Bad arguments or an empty file return early, before the clears below, so the caller's
        // lists keep their previous contents.
        if (context == null || StringUtils.isEmpty(fileName))
            return;
        String areaString = readAssetFile(context, fileName);
        if (StringUtils.isEmpty(areaString))
            return;

        if (provinceData == null) provinceData = new ArrayList<>();
        if (cityData == null) cityData = new ArrayList<>();
        if (areaData == null) areaData = new ArrayList<>();

        // Clearing before filling makes a repeated load replace the caller's lists rather than
        // append to them.
        provinceData.clear();
        cityData.clear();
        areaData.clear();

        Gson gson = new Gson();

        Type type = new TypeToken<List<ProvinceBean>>() {
        }.getType();
        List<ProvinceBean> provinces = gson.fromJson(areaString, type);

        // Builds three index-aligned structures: for a province P with cities C1 (areas a, b) and
        // C2 (area c), provinceData gains P, cityData gains [C1, C2] and areaData gains [[a, b],
        // [c]].
        for (ProvinceBean province : provinces) {
            provinceData.add(province.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (CityBean city : province.getCity()) {
                cities.add(city.getName());
                // Each city adds exactly one area list, which keeps areaData[i][j] aligned with
                // cityData[i][j].
                areas.add(city.getArea());
            }
            cityData.add(cities);
            areaData.add(areas);
        }
    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param listener
     */
    public void showDatePicker(Context context, DateSelectListener listener) {
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        timePicker = null;
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; this set call changes only the
        // year, month and day, leaving the time of day from getInstance.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the current moment, so future dates cannot be picked.
        endDate.setTime(new Date());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1998, 0, 1);
        showDatePickerInRange(context, startDate, endDate, selectedDate, listener);
    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param startDate
     * @param endDate
     * @param selectedDate
     * @param listener
     */
    public void showDatePickerInRange(Context context, Calendar startDate, Calendar endDate, Calendar selectedDate,
                                      DateSelectListener listener) {
        // Any time picker still showing is closed first, so this helper has at most one time
        // picker on screen.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        timePicker = null;
        // The builder chain sets the allowed range, preselects selectedDate, and uses type flags
        // that show year, month and day while hiding hour, minute and second.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, View v) {
                // The chosen date is forwarded only when a listener was given; with a null
                // listener the date is discarded.
                if (listener != null) listener.onDateSelected(date);
            }
        }
        ).setLayoutRes(R.layout.layout_date_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                final TextView tvSubmit = v.findViewById(R.id.submit_tv);
                final TextView tvCancel = v.findViewById(R.id.cancel_tv);
                tvTitle.setText("选择日期");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the current date to the OnTimeSelectListener above
                        // before the picker is closed, so the callback receives the selection.
                        PickerHelper.this.timePicker.returnData();
                        PickerHelper.this.timePicker.dismiss();
                        // Clearing the field means the next show call finds no picker to dismiss.
                        timePicker = null;
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel closes the picker without calling returnData, so the listener is
                        // not invoked.
                        PickerHelper.this.timePicker.dismiss();
                        timePicker = null;
                    }
                });
            }
        }
        ).setRangDate(startDate, endDate).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false}).setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.BLACK).i(Color.BLACK).setContentTextSize(18).g(false).build();
        // The field is assigned before show(), so the click handlers can reach the picker through it.
        timePicker.show();
    }

    /**
     * 选择性别
     *
     * @param context
     * @param listener
     */
    public void showGenderPicker(Context context, OptionSelectListener<String> listener) {
        // Here the field is cleared only when a picker was showing; it is overwritten below in
        // every case.
        if (optionsPicker != null && optionsPicker.isShowing()) {
            optionsPicker.dismiss();
            optionsPicker = null;
        }

        // Each entry's index is the value the picker reports as options1, so the lookup in the
        // callback depends on this list's order.
        final List<String> genders = new ArrayList<>();
        genders.add("女");
        genders.add("男");

        optionsPicker =
                new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (listener != null) listener.onOptionSelected(genders.get(options1));
                    }
                }
                ).setLayoutRes(R.layout.layout_options_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final TextView tvSubmit = v.findViewById(R.id.submit_tv);
                        final TextView tvCancel = v.findViewById(R.id.cancel_tv);
                        tvTitle.setText("选择性别");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // As in the date picker, returnData passes the selected index to
                                // onOptionsSelect, which maps it to the gender string, before the
                                // picker closes.
                                PickerHelper.this.optionsPicker.returnData();
                                PickerHelper.this.optionsPicker.dismiss();
                                optionsPicker = null;
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PickerHelper.this.optionsPicker.dismiss();
                                optionsPicker = null;
                            }
                        });

                    }
                }

                ).setLineSpacingMultiplier(2.0f).setDividerColor(Color.BLACK).g(Color.BLACK).setContentTextSize(18).f(false).build();
        // A single list gives a one-column picker; options2 and options3 are not read.
        optionsPicker.setPicker(genders);
        optionsPicker.show();
    }

    /**
     * 选择地区
     *
     * @param context
     * @param listener
     */
    public void showAreaPicker(Context context, AreaSelectListener<String> listener) {
        if (optionsPicker != null && optionsPicker.isShowing()) {
            optionsPicker.dismiss();
        }
        optionsPicker = null;
        final List<String> provinceList = new ArrayList<>();
        final List<List<String>> cityList = new ArrayList<>();
        final List<List<List<String>>> areaList = new ArrayList<>();

        // The asset is read and parsed again on every call; if it cannot be read, the three lists
        // stay empty.
        loadAreaData(context, "province.json", provinceList, cityList, areaList);

        optionsPicker =
                new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three indexes walk the nested lists in order, so they rely on
                        // loadAreaData having built cityList and areaList aligned with
                        // provinceList.
                        if (listener != null)
                            listener.onAreaSelected(provinceList.get(options1),
                                    cityList.get(options1).get(options2),
                                    areaList.get(options1).get(options2).get(options3));
                    }
                }
                ).setLayoutRes(R.layout.layout_options_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final TextView tvSubmit = v.findViewById(R.id.submit_tv);
                        final TextView tvCancel = v.findViewById(R.id.cancel_tv);
                        tvTitle.setText("选择地区");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Submit reports the selected triple through returnData and then
                                // closes; cancel, below, closes without reporting.
                                PickerHelper.this.optionsPicker.returnData();
                                PickerHelper.this.optionsPicker.dismiss();
                                optionsPicker = null;
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PickerHelper.this.optionsPicker.dismiss();
                                optionsPicker = null;
                            }
                        });

                    }
                }

                ).setLineSpacingMultiplier(2.0f).setDividerColor(Color.BLACK).g(Color.BLACK).setContentTextSize(18).f(false).build();
        // Passing all three lists makes the city column follow the chosen province, and the area
        // column follow the chosen city.
        optionsPicker.setPicker(provinceList, cityList, areaList);
        optionsPicker.show();

    }

    /**
     * Receives the date confirmed in either date picker.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * Receives the option string confirmed in the gender picker.
     */
    public interface OptionSelectListener<T> {
        void onOptionSelected(T option);
    }

    /**
     * Receives the province, city and area names confirmed in the area picker, in that order.
     */
    public interface AreaSelectListener<T> {
        void onAreaSelected(T province, T city, T area);
    }
}
