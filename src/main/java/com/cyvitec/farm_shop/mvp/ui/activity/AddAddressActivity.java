/*
 * Collects a delivery address (receiver name, sex, phone, a located base address, a detail line
 * and a home/company/school tag) and sends it to the presenter to be added or edited. Sticky
 * EventBus messages tagged ADD_ADDRESS_ACTIVITY set the mode: 3002 fills the form from an existing
 * address for editing, 3003 switches to the add title, and 3001 merges a picked location into
 * editAddress. On submit, the form fields plus the location fields held in editAddress become a
 * new Address, routed by whether editAddress has an id. Presenter results arrive through the
 * AddressShopView callbacks, which close the screen. The confirm button is enabled only while
 * isFormValid holds, rechecked on every text change.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityAddAddressBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressTag;
import com.cyvitec.farm_shop.mvp.presenter.AddAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;

import app.api.MessageEvent;
import app.util2.EventPoster;
import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import app.di.ActivityComponentFactory2;
import shop.mvp.contract.AddressShopView;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the single TextWatcher for all four input fields, so any edit to any of them reruns
 * the form check.
 */
public class AddAddressActivity extends TBaseActivity<ActivityAddAddressBinding, AddAddressPresenter> implements AddressShopView, TextWatcher {

    /**
     * Held so the confirm and cancel handlers of the delete dialog can dismiss it.
     */
    public AlertDialogBuilder dialog;
    /**
     * Address being edited or built. It stays null until a 3001 or 3002 event arrives, and submit
     * does nothing while it is null. Its id chooses edit over add, and its location fields are
     * copied into every submission.
     */
    public Address editAddress;

    /**
     * Routes each tap by view id: the two sex buttons, the three tag buttons, the base-address
     * field that opens the POI search, and the confirm button.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.rb_title_man){
                toggleSex(true);
            } else if(view.getId() == R.id.rb_title_woman){
                toggleSex(false);
            } else  if(view.getId() == R.id.rb_tag_home){
                toggleTag(R.id.rb_tag_home);
            } else  if(view.getId() == R.id.rb_tag_company){
                toggleTag(R.id.rb_tag_company);
            }else  if(view.getId() == R.id.rb_tag_school){
                toggleTag(R.id.rb_tag_school);
            }  else if(view.getId() == R.id.tv_address_base){
                openPoiSearch();
            } else if(view.getId() == R.id.confirmButton){
                submitAddressClick();
            }
        }
    };

    // 2: left button, 3: right text (delete)
    private void onTitleAction(View view, int position, String title) {
        if (position == 2) {
            AddAddressActivity.this.onBackPressed();
        } else if (position == 3) {
            // The dialog is built on the top activity from AppManager; "删除" goes to confirmDelete
            // and "取消" only dismisses.
            dialog = AlertDialogBuilder.with(AppManager.getAppManager().getTopActivity()).title("提示").message("是否删除地址！")
                    .confirmButton("删除", v -> {
                        confirmDelete(v);
                    })
                    .cancelButton("取消", v -> {
                        cancelDelete(v);
                    }).style(1).build().showDialog();
        }
    }

    private void confirmDelete(View v) {
        if(dialog != null){
            dialog.dismiss();
        }
        // Passes editAddress to selectAddress, which queries the address and its shop by id. In
        // add mode editAddress may still be null, and selectAddress then returns without a
        // request.
        selectAddress(editAddress);
    }

    private void cancelDelete(View v) {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void loadData() {
        // All clickable controls share one listener, which tells them apart by id.
        mBinding.rbTitleMan.setOnClickListener(clickListener);
        mBinding.rbTitleWoman.setOnClickListener(clickListener);
        mBinding.rbTagHome.setOnClickListener(clickListener);
        mBinding.rbTagCompany.setOnClickListener(clickListener);
        mBinding.rbTagSchool.setOnClickListener(clickListener);
        mBinding.tvAddressBase.setOnClickListener(clickListener);
        mBinding.confirmButton.setOnClickListener(clickListener);

        mBinding.titleBar.setListener(( view,  position,  title) -> {
            onTitleAction(  view,  position,  title) ;
        });
    }

    @Override
    public void initListeners() {
        // Sticky registration delivers messages posted before this screen existed, such as the
        // 3002 edit payload; onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        addTextWatchers();
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    public final void submitAddressClick() {
        // Without a prior 3001 or 3002 event there are no location fields to copy, so the tap is
        // ignored.
        if(editAddress != null){
            Address address = new Address();

            address.setAddress(getTextOrEmpty(mBinding.detailInput));
            // Tag codes are home 2, company 1 and school 3; with no tag selected the tag is left
            // unset.
            if(mBinding.rbTagHome.isSelected()){
                address.setAddressTag(2);
            } else if(mBinding.rbTagCompany.isSelected()){
                address.setAddressTag(1);
            }else if(mBinding.rbTagSchool.isSelected()){
                address.setAddressTag(3);
            }

            // Sex codes are man 1 and woman 0. toggleSex allows both to be off, in which case sex
            // stays unset.
            if(mBinding.rbTitleMan.isSelected()){
                address.setSex(1);
            }else if(mBinding.rbTitleWoman.isSelected()){
                address.setSex(0);
            }

            address.setMobile(getTextOrEmpty(mBinding.phoneInput));

            address.setReceiveMan(getTextOrEmpty(mBinding.nameInput));

            // Id, coordinates and region names come from editAddress, not from the form. A new
            // address picked via a 3001 event therefore has no id and is added.
            copyAddressFields(address, editAddress);

            // A null or empty id means the address is new and goes to addAddress; any other id is
            // edited in place through updateAddress.
            if(editAddress.getId() != null && !editAddress.getId().equals("")){
                updateAddress(address);
            } else {
                presenter.addAddress(address);
            }
        }
    }

    public final void selectAddress(Address element) {
        if(element == null){
            return;
        }
        // Stored so showShopAddress and showAddressShop can compare the returned data with this
        // address id.
        selectedAddress = element;
        AddressTag point = new AddressTag();
        if (selectedAddress.getId().equals(App.getInstance().getAddressId())) {
            point.setFlag(true);
        } else {
            point.setFlag(true);
        }

        // Coordinates come from the app's cached address and are turned into strings with + "".
        // With no cached address, the point is sent without coordinates.
        Address address = App.getInstance().getCache().getAddress();
        if (address != null) {
            point.setLongitude(address.getBaiduLongitude() + "");
            point.setLatitude(address.getBaiduLatitude() + "");
        }

        // The request carries the point under "farmPointVO" and only the id under "addressId".
        Map<String, Object> params = new HashMap<>();
        params.put("farmPointVO", point);
        params.put("addressId",selectedAddress.getId());
        ((AddAddressPresenter) presenter).queryAddressAndShop(params);
    }

    /**
     * Returns "" when the field has no Editable, so the Address setters never receive null from
     * the form.
     */
    public final String getTextOrEmpty(ClearEditText et) {
        if(et.getText() == null){
            return "";
        }else{
            return et.getText().toString();
        }
    }

    /**
     * Set by selectAddress and updateAddress before each presenter call; both result callbacks
     * read its id, so they rely on that order.
     */
    public Address selectedAddress;
    @Override
    public void showShopAddress(AddressAndShop addressAndShop) {
        // The shop data is applied only when it belongs to selectedAddress, but the screen closes
        // either way.
        ShopAddressHelper.applyIfSameAddress(selectedAddress.getId(),this,addressAndShop);
        killMyself();
    }

    @Override
    public void showAddressShop(AddressAndShop addressAndShop) {
        ShopAddressHelper.applyIfSameAddress(selectedAddress.getId(),this,addressAndShop);
        killMyself();
    }

    @Override
    public ActivityAddAddressBinding createBinding() {
        return ActivityAddAddressBinding.inflate(getLayoutInflater());
    }

    public final void addTextWatchers() {
        mBinding.nameInput.addTextChangedListener(this);
        mBinding.phoneInput.addTextChangedListener(this);
        mBinding.tvAddressBase.addTextChangedListener(this);
        mBinding.detailInput.addTextChangedListener(this);
    }

    /**
     * Recomputed on every keystroke. For example, a filled name, base address and detail with a
     * 10-character phone returns false, keeping confirm disabled.
     */
    public final boolean isFormValid(){
        if(mBinding.nameInput.length() <= 0){
            return false;
        }
        // Only the character count is checked, at least 11; the content is not inspected.
        if(mBinding.phoneInput.length() < 11){
            return false;
        }
        if(mBinding.tvAddressBase.length() <= 0){
            return false;
        }
        if(mBinding.detailInput.length() <= 0){
            return false;
        }
        return true;
    }

    /**
     * The id is copied only when the source has one, so an id already on the destination survives
     * a source without id. The coordinate and region fields are always overwritten, nulls
     * included. Receiver, phone, detail, sex and tag are not touched.
     */
    public final void copyAddressFields(Address destination,Address addressData){

        if(addressData.getId() != null){
            destination.setId(addressData.getId());
        }
        destination.setBaiduLatitude(addressData.getBaiduLatitude());
        destination.setBaiduLongitude(addressData.getBaiduLongitude());

        destination.setCityName(addressData.getCityName());
        destination.setDistrictName(addressData.getDistrictName());

        destination.setPoiTitle(addressData.getPoiTitle());
        destination.setProvinceName(addressData.getProvinceName());

    }


    /**
     * Tapping the selected option deselects it, and selecting one always clears the other, so at
     * most one is on.
     */
    public final void toggleSex(boolean isMan){
        if(isMan){
            mBinding.rbTitleMan.setSelected(!mBinding.rbTitleMan.isSelected());
            mBinding.rbTitleWoman.setSelected(false);
            return;
        }

        mBinding.rbTitleMan.setSelected(false);
        mBinding.rbTitleWoman.setSelected(!mBinding.rbTitleWoman.isSelected());
    }

    /**
     * Works like toggleSex for three options: the tapped tag flips and the other two are cleared,
     * leaving zero or one tag selected.
     */
    public final void toggleTag(int position){
        switch (position){
            case R.id.rb_tag_company:
                mBinding.rbTagHome.setSelected(false);
                mBinding.rbTagCompany.setSelected(!mBinding.rbTagCompany.isSelected());
                mBinding.rbTagSchool.setSelected(false);
                break;
            case R.id.rb_tag_home:
                mBinding.rbTagHome.setSelected(!mBinding.rbTagHome.isSelected());
                mBinding.rbTagCompany.setSelected(false);
                mBinding.rbTagSchool.setSelected(false);
                break;
            case R.id.rb_tag_school:
                mBinding.rbTagHome.setSelected(false);
                mBinding.rbTagCompany.setSelected(false);
                mBinding.rbTagSchool.setSelected(!mBinding.rbTagSchool.isSelected());
                break;
        }
    }

    public void openPoiSearch() {
        Intent showInput = new Intent(this, PoiSearchActivity.class);
        launchActivity(showInput);
    }

    /**
     * Same point construction as selectAddress, but sends the whole address under
     * "xdReceiveAddressSaveVo" to presenter.editAddress.
     */
    public final void updateAddress(Address element) {
        if(element == null){
            return;
        }

        selectedAddress = element;
        AddressTag point = new AddressTag();
        if (selectedAddress.getId().equals(App.getInstance().getAddressId())) {
            point.setFlag(true);
        } else {
            point.setFlag(true);
        }

        Address address = App.getInstance().getCache().getAddress();
        if (address != null) {
            point.setLongitude(address.getBaiduLongitude() + "");
            point.setLatitude(address.getBaiduLatitude() + "");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("farmPointVO", point);
        params.put("xdReceiveAddressSaveVo",selectedAddress);
        ((AddAddressPresenter) presenter).editAddress(params);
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
        ToastUtils.showToast(message);
    }

    @Override
    public void showNoAddress() {
        // Posts the add-address event before finishing, so listeners hear of the change even
        // though this screen closes.
        EventPoster.postAddAddress();
        killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void handleIntentExtras(Bundle intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 887 acts only when location services are on; otherwise it falls through to super
        // without launching anything.
        if(requestCode == 887){
            if (LocationUtils.isLocationEnabled(AddAddressActivity.this)) {
                // Below API 23 permissions are granted at install time, so the search opens
                // directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        //无权限,第一步先获取权限
                        ActivityCompat.requestPermissions(this, locationPermissions, 100);
                    } else {
                        Intent showInput = new Intent(this, PoiSearchActivity.class);
                        launchActivity(showInput);
                    }
                }else{//api 小于23
                    Intent showInput = new Intent(this, PoiSearchActivity.class);
                    launchActivity(showInput);
                }
            }
        }
        // Called for every request code, including 887, so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "ADD_ADDRESS_ACTIVITY")
    public void onLoginMessageEvent(MessageEvent loginMessageEvent) {
        switch (loginMessageEvent.getKey()) {
            // 3001 carries a picked Address. Only its location fields and id are merged; name,
            // phone and detail already typed stay as they are.
            case 3001:
                Address data = (Address) loginMessageEvent.getBody();
                if(editAddress == null){
                    editAddress = new Address();
                }
                copyAddressFields(editAddress,data);
                if (mBinding.tvAddressBase != null) {
                    mBinding.tvAddressBase.setText(editAddress.getWholeAddressNoXX());
                }
                // Launches AddAddressActivity again through launchActivity after the merge; this
                // event is not removed from the sticky queue here.
                Intent showInput = new Intent(this, AddAddressActivity.class);
                launchActivity(showInput);
                break;
            // Edit mode shows the right title text, which onTitleAction treats as position 3 to
            // open the delete dialog.
            case 3002:
                mBinding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
                mBinding.titleBar.getCenterTextView().setText("修改收货地址");
                editAddress = (Address) loginMessageEvent.getBody();
                if(editAddress != null){

                    mBinding.nameInput.setText(editAddress.getReceiveMan());
                    // Selections come from the stored codes; a null sex or tag leaves every
                    // matching button off.
                    mBinding.rbTitleMan.setSelected(editAddress.getSex() != null && editAddress.getSex() == 1);
                    mBinding.rbTitleWoman.setSelected(editAddress.getSex() != null && editAddress.getSex() == 0);
                    mBinding.phoneInput.setText(editAddress.getMobile());
                    mBinding.tvAddressBase.setText(editAddress.getWholeAddressNoXX());
                    mBinding.detailInput.setText(editAddress.getAddress());
                    mBinding.rbTagHome.setSelected(editAddress.getAddressTag() != null && editAddress.getAddressTag() == 2);
                    mBinding.rbTagCompany.setSelected(editAddress.getAddressTag() != null && editAddress.getAddressTag() == 1);
                    mBinding.rbTagSchool.setSelected(editAddress.getAddressTag() != null && editAddress.getAddressTag() == 3);
                }
                // Removing the sticky event stops it from being delivered again the next time a
                // screen registers for this tag.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;
            case 3003:
                mBinding.titleBar.getCenterTextView().setText("添加收货地址");
                mBinding.titleBar.getRightTextView().setVisibility(View.GONE);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;
            default:
                break;
        }
    }

    /**
     * Both location permissions are requested together with code 100.
     */
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is read back from ContextCompat rather than from grantResults, which only
        // needs to be non-empty.
        if (requestCode == 100) {
            // ACCESS_FINE_LOCATION decides, as in the check before the request.
            if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //权限获取成功
                Intent showInput = new Intent(this, PoiSearchActivity.class);
                launchActivity(showInput);
            }else {
                //权限被拒绝
                ToastUtils.showToast("需要定位权限，获取地址.");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Confirm state follows the whole form, not only the field that changed, so filling fields
        // from a 3002 event also updates it.
        mBinding.confirmButton.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity component and injects this screen, which supplies the presenter used
        // by submit, selectAddress and updateAddress.
        ActivityComponentFactory2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
