/*
 * Shows the cached user's profile and lets the user edit the avatar, sex, area and birthday
 * through a dialog or pickers. Each edit builds a small parameter map and sends it through
 * requestUpdate to presenter.modifyUserInfo. When a message comes back through showUserMessage, it
 * is shown as a toast and the user is fetched again. The fetched user reaches showUser, which
 * stores it, merges it into the app cache and rebinds the views. Avatar choices arrive as URLs
 * through showTokens, and the avatar dialog cannot open until that list exists.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityUserInfoBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Avatar;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.presenter.UserInfoPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.dateutil.DateUtils2;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.DaggerUserInfoComponent;
import shop.mvp.contract.UserView;
import app.ui.picker.PickerHelper;
import app.dialog.ResultCallback;
import app.dialog.AvatarDialog;
import app.ui.image.ImageLoader2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends TBaseActivity<ActivityUserInfoBinding, UserInfoPresenter> implements UserView, View.OnClickListener {

    /**
     * Stays null until showTokens runs; showAvatarDialog treats null or empty as not loaded yet.
     */
    public List<Avatar> avatars; //头像列表
    /**
     * Kept so that opening the dialog again first dismisses the one already showing.
     */
    public AvatarDialog avatarDialog;
    /**
     * Read from the app cache in initListeners, then replaced by each non-null user passed to
     * showUser.
     */
    public User user;

    @Override
    public void showTokens(List<String> urlList) {
        // The list is rebuilt rather than appended to, so a repeated load does not duplicate
        // avatars.
        avatars = new ArrayList<>();
        for (String url : urlList) {
            Avatar avatar = new Avatar();
            avatar.setUrl(url);
            avatars.add(avatar);
        }
    }

    private void handleBackAction(View v, int actionId, String tag) {
        // Only action id 2 from the title bar goes back; the view and tag are ignored.
        if (actionId == 2) {
            onBackPressed();
        }
    }

    public static void startUserInfo(Activity activity, boolean shouldClose) {
        ArmsUtils.startActivity(new Intent(activity, UserInfoActivity.class));
        if (shouldClose) {
            activity.finish();
        }
    }


    @Override
    public void loadData() {
        // Title-bar events go to handleBackAction, while the four editable rows share this
        // activity's onClick.
        mBinding.titleBar.setListener((v, a, t) -> {
            handleBackAction(v, a, t);
        });
        mBinding.avatarLayout.setOnClickListener(this);
        mBinding.sexLayout.setOnClickListener(this);
        mBinding.areaLayout.setOnClickListener(this);
        mBinding.birthdayLayout.setOnClickListener(this);
    }


    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The cached user is shown at once; loadUserList is the same request showAvatarDialog
        // repeats when no avatars are loaded.
        user = App.getInstance().getCache().getUser();
        bindUserInfo();
        presenter.loadUserList();
    }

    @Override
    public void handleIntentExtras(Bundle savedBundle) {

    }

    @Override
    public ActivityUserInfoBinding createBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * 请求修改用户信息
     */
    public final void requestUpdate(Map<String, Object> params) {
        // All four editors funnel through here, with the keys headUrl, birthday, sex, or province,
        // city and district.
        this.presenter.modifyUserInfo(params);
    }

    public final void showAvatarDialog() {
        // Dismissing and clearing first guarantees that at most one avatar dialog is visible.
        if (avatarDialog != null) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
        // With no avatars, nothing is shown; a reload is requested instead, and the user has to
        // tap the row again once it arrives.
        if (avatars == null || avatars.isEmpty()) {
            presenter.loadUserList();
            return;
        }
        // Clears selection flags left over from an earlier dialog, so no avatar appears
        // preselected.
        for (Avatar avatar : avatars) {
            avatar.setSelected(false);
        }
        avatarDialog = new AvatarDialog(this, avatars, new ResultCallback<Avatar>() {

            @Override
            public void onResult(Avatar result) {
                Map<String, Object> params = new HashMap<>();
                // Only the chosen URL is sent; cancelling sends no request.
                params.put("headUrl", result.getUrl());
                requestUpdate(params);
            }

            @Override
            public void onCancel() {

            }
        });
        avatarDialog.show();
    }

    public final void showBirthdayPicker() {
        // The check reads the trimmed displayed text filled by bindUserInfo, so whitespace-only
        // text counts as unset and the picker still opens.
        if (StringUtils.isNotEmpty(mBinding.birthdayText.getText().toString().trim())) {
            //已设置生日后不可修改
            return;
        }
        PickerHelper.getInstance().showDatePicker(this, new PickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // The selected date is sent as text in the YYYY_MM_DD pattern rather than as a
                // Date.
                String dateStr = DateUtils2.format(date, DateUtils2.DatePattern.YYYY_MM_DD);
                Map<String, Object> params = new HashMap<>();
                params.put("birthday", dateStr);
                requestUpdate(params);
            }
        });
    }

    public final void bindUserInfo() {
        // With no user, the views keep whatever the layout inflated.
        if (user == null) {
            return;
        }
        if (StringUtils.isNotEmpty(user.getHeadUrl())) {
            ImageLoader2.load2(this, mBinding.avatarImage, user.getHeadUrl());
        } else {
            ImageLoader2.loadResource(this, mBinding.avatarImage, 2131231295);
        }

        // The sex is displayed as the string the user object holds, while showSexPicker sends a
        // numeric code.
        if (StringUtils.isEmpty(user.getSex())) {
            mBinding.sexText.setText("");
        } else {
            mBinding.sexText.setText(user.getSex());
        }

        if (StringUtils.isEmpty(user.getProvince()) && StringUtils.isEmpty(user.getCity())
                && StringUtils.isEmpty(user.getDistrict())) {
            mBinding.areaText.setText("");
        } else {
            // The parts are joined without separators and empty ones are skipped; for example,
            // province "A", empty city and district "C" give "AC".
            String area = "";
            if (StringUtils.isNotEmpty(user.getProvince())) {
                area += user.getProvince();
            }
            if (StringUtils.isNotEmpty(user.getCity())) {
                area += user.getCity();
            }
            if (StringUtils.isNotEmpty(user.getDistrict())) {
                area += user.getDistrict();
            }
            mBinding.areaText.setText(area);
        }
        // The arrow shows only while no birthday is set, which matches showBirthdayPicker refusing
        // to open once one is shown.
        if (StringUtils.isEmpty(user.getBirthday())) {
            mBinding.birthdayText.setText("");
            mBinding.birthdayArrow.setVisibility(View.VISIBLE);
        } else {
            mBinding.birthdayText.setText(user.getBirthday());
            mBinding.birthdayArrow.setVisibility(View.GONE);
        }
        // The phone and creation time fall back to "--" rather than to blank text, unlike sex and
        // area.
        if (StringUtils.isEmpty(user.getUserPhone())) {
            mBinding.phoneText.setText("--");
        } else {
            mBinding.phoneText.setText(user.getUserPhone());
        }
        if (StringUtils.isEmpty(user.getCreateTime())) {
            mBinding.createTimeText.setText("--");
        } else {
            mBinding.createTimeText.setText(user.getCreateTime());
        }
    }

    public final void showSexPicker() {
        PickerHelper.getInstance().showGenderPicker(this, new PickerHelper.OptionSelectListener<String>() {
            @Override
            public void onOptionSelected(String result) {
                Map<String, Object> params = new HashMap<>();
                // "男" maps to 1, and any other picked value maps to 2.
                params.put("sex", "男".equals(result) ? 1 : 2);
                requestUpdate(params);
            }
        });
    }

    public final void showAreaPicker() {
        PickerHelper.getInstance().showAreaPicker(this, new PickerHelper.AreaSelectListener<String>() {
            @Override
            public void onAreaSelected(String pro, String city, String area) {
                // The raw selection is toasted before the update is sent.
                ToastUtils.show(pro + "," + city + "," + area);
                Map<String, Object> params = new HashMap<>();
                params.put("province", pro);
                params.put("city", city);
                params.put("district", area);
                requestUpdate(params);
            }
        });
    }

    @Override
    public void showUser(User user) {
        // A null user is ignored and the previous data stays on screen; the cache merge happens
        // before the rebind.
        if (user != null) {
            this.user = user;
            App.getInstance().getCache().mergeUser(this.user);
            //更新用户信息
            bindUserInfo();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showUserMessage(String message) {
        // Every message shown here also triggers a refetch with fixed shopType and sourceType,
        // whose result returns through showUser.
        showMessage(message);
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "GF");
        params.put("sourceType", "APP");
        presenter.fetchUser(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Dagger's checkNotNull throws NullPointerException on a null intent before anything is
        // started.
        dagger.internal.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The birthday row is dispatched like the others, but showBirthdayPicker does nothing once
        // a birthday is displayed.
        if (v.getId() == R.id.vhp_user_info_avatar) {
            showAvatarDialog();
        } else if (v.getId() == R.id.vhp_user_info_sex) {
            showSexPicker();
        } else if (v.getId() == R.id.vhp_user_info_area) {
            showAreaPicker();
        } else if (v.getId() == R.id.vhp_user_info_birthday) {
            showBirthdayPicker();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with this activity as the view, so the injected presenter calls
        // back into the UserView methods above.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
