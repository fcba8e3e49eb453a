/*
 * Shows an account card screen whose presenter is injected through DaggerMyQmCardComponent. Each
 * onResume writes a masked user name into statusText and asks the presenter to load the account.
 * The presenter answers through showQmCard, which keeps the bean in accountBean and shows its
 * available amount. The points button opens QmCardListActivity only after that bean has arrived,
 * passing its two amount totals as extras, while the level and date buttons open their screens at
 * any time.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityMyQmCardBinding;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.farm_shop.mvp.presenter.MyQmCardPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.di.DaggerMyQmCardComponent;
import shop.mvp.contract.QmCardView3;
import lib.shop.core.mvp.ui.listener.ClickListener;

public class MyQmCardActivity extends TBaseActivity<ActivityMyQmCardBinding, MyQmCardPresenter> implements QmCardView3 {

    public QmCardAccountBean accountBean;

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.tv_level) {
                startActivity(new Intent(MyQmCardActivity.this, BindCardActivity.class));
            } else if (view.getId() == R.id.tv_points && accountBean != null) {
                Intent intent = new Intent(MyQmCardActivity.this, QmCardListActivity.class);
                intent.putExtra("availableAllAmount", accountBean.getAvailableAllAmount());
                intent.putExtra("expirationAllAmount", accountBean.getExpirationAllAmount());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_date) {
                startActivity(new Intent(MyQmCardActivity.this, PayBillsActivity.class));
            }
        }
    };


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyQmCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public ActivityMyQmCardBinding createBinding() {
        return ActivityMyQmCardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, action, extra) -> onListenerAction(v, action, extra));
        mBinding.levelText.setOnClickListener(clickListener);
        mBinding.pointsText.setOnClickListener(clickListener);
        mBinding.dateText.setOnClickListener(clickListener);
    }

    /**
     * Only action code 2 from the title bar is handled; it finishes the activity, and all other
     * codes are dropped.
     */
    private void onListenerAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void handleIntentExtras(Bundle intent) {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showQmCard(QmCardAccountBean qmCardAccountBean) {
        // A null result leaves the previous bean and displayed text in place.
        if (qmCardAccountBean == null) {
            return;
        }
        accountBean = qmCardAccountBean;
        mBinding.nameText.setText(qmCardAccountBean.getAvailableAllAmount());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Masks the middle of the name: it keeps characters 0 to 2, adds four asterisks, then
        // characters 7 to 10, so an 11-character name "abcdefghijk" becomes "abc****hijk".
        // Anything past the eleventh character is dropped, and a name shorter than 11 characters
        // makes substring throw StringIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer();
        sb.append("用户名：");
        String userName = App.getInstance().getCache().getUser().getUserName();
        sb.append(userName.substring(0, 3));
        sb.append("****");
        sb.append(userName.substring(7, 11));
        mBinding.statusText.setText(sb);
        // Runs on every resume, so returning to this screen reloads the account.
        presenter.loadAccount();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
