/*
 * Lets the user pick a delivery slot: the left list shows TimesListEntity groups and the right
 * list shows the slots of the checked group. The selection lives in the entities' checked flags,
 * and selectedTimes and selectedTime are derived from those flags by markSelected at load and by
 * restoreSelection after each slot click. updateTips then shows a tight-slot notice and an
 * earliest-time notice, the latter opening an EarliestDialog when clicked. Confirming hands the
 * chosen group and slot to OnTimeSelectedListener, and is refused with a toast while no slot is
 * chosen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.farm_shop.mvp.model.entity.EarliestInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.ui.adapter.TimeLeftAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.TimeRightAdapter;

import app.util2.ToastUtils;

import java.util.List;

public class TimeSelectDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public ImageView closeButton;
    public ConstraintLayout tipsLayout;
    public ImageView earliestIcon;
    public TextView earliestText;
    public ImageView earliestArrow;
    public TextView tightTipsText;
    public RecyclerView leftList;
    public RecyclerView rightList;
    public TextView confirmButton;

    public TimeLeftAdapter leftAdapter;
    public TimeRightAdapter rightAdapter;

    /**
     * Holds the last opened explanation sheet so that a new one replaces it rather than stacking
     * on it.
     */
    public EarliestDialog earliestDialog;

    public CreateOrderEntity order;
    public List<TimesListEntity> timesList;
    public DeliveryTimesEntity presetTime;
    public OnTimeSelectedListener listener;
    /**
     * The group and slot reported on confirm; selectedTime stays null until a slot matches
     * presetTime or is clicked.
     */
    public TimesListEntity selectedTimes;
    public DeliveryTimesEntity selectedTime;

    public TimeSelectDialog(
            Context context,
            CreateOrderEntity order,
            List<TimesListEntity> timesList,
            DeliveryTimesEntity presetTime,
            OnTimeSelectedListener listener) {
        super(context, R.style.bottom_dialog);
        this.order = order;
        this.timesList = timesList;
        this.presetTime = presetTime;
        this.listener = listener;
    }


    public final void initViews() {
        titleView = findViewById(R.id.title_text);
        closeButton = findViewById(R.id.close_button);
        tipsLayout = findViewById(R.id.tips_layout);
        earliestIcon = findViewById(R.id.earliest_icon);
        earliestText = findViewById(R.id.earliest_text);
        earliestArrow = findViewById(R.id.earliest_arrow);
        tightTipsText = findViewById(R.id.tips_text);
        leftList = findViewById(R.id.left_list);
        rightList = findViewById(R.id.right_list);
        confirmButton = findViewById(R.id.confirm_text);

        leftAdapter = new TimeLeftAdapter(null);
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftList.setAdapter(leftAdapter);

        rightAdapter = new TimeRightAdapter(null);
        rightList.setLayoutManager(new LinearLayoutManager(getContext()));
        rightList.setAdapter(rightAdapter);
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width and 60 percent of the display height at the bottom; a 2000 px tall display
        // gives 1200 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        earliestIcon.setOnClickListener(this);
        earliestText.setOnClickListener(this);
        earliestArrow.setOnClickListener(this);

        // Switching groups only moves the group check and shows that group's slots; slot flags,
        // selectedTimes and selectedTime are untouched, so confirming before picking a new slot
        // still reports the earlier choice.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimesListEntity clickItem = (TimesListEntity) adapter.getItem(position);
                // Clicking the group that is already checked is ignored, so the right list is not
                // reloaded.
                if (clickItem == null || clickItem.isChecked()) {
                    return;
                }
                for (TimesListEntity item : leftAdapter.getData()) {
                    item.setChecked(false);
                }
                clickItem.setChecked(true);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setNewData(clickItem.getTimeList());
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeliveryTimesEntity clickItem = (DeliveryTimesEntity) adapter.getItem(position);
                // Full slots (isFull of 1) and the slot that is already checked are ignored.
                if (clickItem == null || clickItem.isChecked() || clickItem.getIsFull() == 1) {
                    return;
                }
                // Slots of every group are unchecked, so only one slot is checked at a time.
                for (TimesListEntity group : leftAdapter.getData()) {
                    for (DeliveryTimesEntity item : group.getTimeList()) {
                        item.setChecked(false);
                    }
                }
                clickItem.setChecked(true);
                rightAdapter.notifyDataSetChanged();

                // Recomputes the selection from the flags just changed, before updateTips reads
                // selectedTime.
                restoreSelection();
                updateTips();
            }
        });
    }

    public final void loadData() {
        markSelected(timesList);
        leftAdapter.setNewData(timesList);

        // selectedTimes is null only when timesList is null or empty, because markSelected
        // otherwise falls back to the first group.
        if (selectedTimes != null && !selectedTimes.getTimeList().isEmpty()) {
            rightAdapter.setNewData(selectedTimes.getTimeList());
        }
        updateTips();
    }

    /**
     * Checks the group and slot whose begin and end both equal presetTime; the break leaves only
     * the inner loop, so later groups are still scanned and the last match is kept. With no preset
     * or no match, the first group is checked and no slot is, so the user has to pick one. Checked
     * flags already on the entities are not cleared here.
     */
    public final void markSelected(List<TimesListEntity> sourceList) {
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        TimesListEntity timesEntity = null;
        DeliveryTimesEntity timeEntity = null;
        if (presetTime != null) {
            for (int i = 0; i < sourceList.size(); i++) {
                TimesListEntity timesData = sourceList.get(i);
                List<DeliveryTimesEntity> dataList = timesData.getTimeList();
                for (int j = 0; j < dataList.size(); j++) {
                    DeliveryTimesEntity data = dataList.get(j);
                    if (presetTime.getBegin().equals(data.getBegin()) && presetTime.getEnd().equals(data.getEnd())) {
                        timesData.setChecked(true);
                        timesEntity = timesData;
                        data.setChecked(true);
                        timeEntity = data;
                        break;
                    }
                }
            }
        }

        if (timesEntity == null) {
            sourceList.get(0).setChecked(true);
            timesEntity = sourceList.get(0);
        }
        selectedTimes = timesEntity;
        selectedTime = timeEntity;
    }

    /**
     * Takes the first checked group, then the first checked slot inside it; both stay null when no
     * group is checked, and selectedTime stays null for a group without slots.
     */
    public final void restoreSelection() {
        if (timesList == null || timesList.isEmpty()) {
            return;
        }
        selectedTimes = null;
        selectedTime = null;
        for (TimesListEntity timesData : timesList) {
            if (timesData.isChecked()) {
                selectedTimes = timesData;
                break;
            }
        }
        if (selectedTimes == null || selectedTimes.getTimeList().isEmpty()) {
            return;
        }
        for (DeliveryTimesEntity timeData : selectedTimes.getTimeList()) {
            if (timeData.isChecked()) {
                selectedTime = timeData;
                break;
            }
        }
    }

    /**
     * Overloads Dialog.setTitle for a String and writes to titleView, which initViews assigns, so
     * it must be called after onCreate; an empty title keeps the layout's text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 显示“最早时间说明”弹窗
     */
    public final void showEarliestDialog(EarliestInfo info) {
        if (info == null || info.getCommodityList() == null || info.getCommodityList().isEmpty()) {
            return;
        }
        // Dismisses any earlier sheet first so only one is tracked and shown.
        if (earliestDialog != null) {
            earliestDialog.dismiss();
            earliestDialog = null;
        }
        earliestDialog = new EarliestDialog(getContext(), info);
        earliestDialog.show();
    }

    /**
     * Delivery mode 3 hides the whole tips area, as does having neither an order nor a selected
     * slot. Otherwise each notice is shown or hidden on its own, and the area is visible when at
     * least one is; the getVisibility checks below work because both rows are set just before
     * them.
     */
    public final void updateTips() {
        if (order != null && order.getDeliveryMode() == 3) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        if (order == null && selectedTime == null) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }

        // 紧张提示
        if (selectedTime != null && selectedTime.getIsTight() == 1) {
            if (TextUtils.isEmpty(selectedTime.getTightTips())) {
                tightTipsText.setText(R.string.order_time_select_tips);
            } else {
                tightTipsText.setText(selectedTime.getTightTips());
            }
            tightTipsText.setVisibility(View.VISIBLE);
        } else {
            tightTipsText.setVisibility(View.GONE);
        }

        // 最早时间提示
        EarliestInfo info = order != null ? order.getEarliestCommodity() : null;
        // Only the order's earliest info can show this row, so with no order the row stays hidden.
        if (info != null && !TextUtils.isEmpty(info.getEarliestTime())) {
            earliestText.setText("包裹内有商品准备时间较长，最早可选择时间将延迟");
            earliestIcon.setVisibility(View.VISIBLE);
            earliestText.setVisibility(View.VISIBLE);
            earliestArrow.setVisibility(View.VISIBLE);
        } else {
            earliestIcon.setVisibility(View.GONE);
            earliestText.setVisibility(View.GONE);
            earliestArrow.setVisibility(View.GONE);
        }


        if (tightTipsText.getVisibility() == View.VISIBLE || earliestText.getVisibility() == View.VISIBLE) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        initViews();
        setupWindow();
        bindListeners();
        loadData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            dismiss();
        } else if (view.getId() == R.id.confirm_text) {
            if (selectedTime == null) {
                ToastUtils.show("请选择送达时间");
            } else {
                // dismiss is called before the listener runs, and the listener gets the group and
                // slot held at this moment.
                dismiss();
                if (listener != null) {
                    listener.onTimeSelected(selectedTimes, selectedTime);
                }
            }
        } else if (view.getId() == R.id.earliest_icon || view.getId() == R.id.earliest_text || view.getId() == R.id.earliest_arrow) {
            // Any of the three earliest views opens the explanation, which does nothing when the
            // order's earliest info has no commodities.
            if (order != null) {
                // 显示“最早时间说明”弹窗
                showEarliestDialog(order.getEarliestCommodity());
            }
        }
    }

    /**
     * Called at most once per confirm and only with a non-null slot; the group is the one in
     * selectedTimes at that moment.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(TimesListEntity timesListData, DeliveryTimesEntity timeData);
    }
}
