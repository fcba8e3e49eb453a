/*
 * Shows membership levels as banner cards. Each bind loads the theme image and colours all text
 * and the progress bar from the level's text colour. It then fills the experience numbers and
 * picks the level icon by level value. Last, it switches between three layouts: the current level,
 * an other level with rights unlocked, and a locked other level. getData exposes the banner's own
 * data list so callers can read levels by position.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.VipLevel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util2.StringUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class BannerVipAdapter extends BannerAdapter<VipLevel, RecyclerView.ViewHolder> {

    /**
     * Used for image loading in onBindView.
     */
    public final Context context;

    public BannerVipAdapter(Context context, List<VipLevel> datas) {
        super(datas);

        this.context = context;
    }

    /**
     * Returns the list held by the banner base class itself, so changes made through it change the
     * banner's data.
     */
    public List<VipLevel> getData() {
        return mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_vip_item_iamge);
        return new VipLevelViewHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, VipLevel data, int position, int size) {
        // The cast holds because onCreateHolder only creates VipLevelViewHolder instances.
        VipLevelViewHolder viewHolder = (VipLevelViewHolder) holder;

        ImageLoader2.loadWithPlaceholder(context, viewHolder.cardImage, data.getThemeImgUrl(), R.drawable.banner_default);

        // Dark grey is the default when no text colour is given. A non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        int color = Color.parseColor("#333333");
        if (StringUtils.isNotEmpty(data.getTextColor())) {
            color = Color.parseColor(data.getTextColor());
        }

        viewHolder.levelName.setTextColor(color);
        viewHolder.expLabel.setTextColor(color);
        viewHolder.expText.setTextColor(color);
        viewHolder.nextExpText.setTextColor(color);

        viewHolder.expPrefixText.setTextColor(color);
        viewHolder.expValueText.setTextColor(color);
        viewHolder.upgradeLabel.setTextColor(color);
        viewHolder.upgradeLevelText.setTextColor(color);
        viewHolder.remarkText.setTextColor(color);


        // The cast requires the bar's progress drawable to be a LayerDrawable with background and
        // progress layers, which the two lookups below fetch by id.
        LayerDrawable layerDrawable = (LayerDrawable) viewHolder.progressBar.getProgressDrawable();

        // 背景使用文字颜色，透明度固定为0x40
        Drawable d = layerDrawable.findDrawableByLayerId(android.R.id.background);
        // The mask keeps the colour's RGB and replaces its alpha, e.g. 0xFF333333 becomes
        // 0x40333333. SRC_IN recolours the layer while keeping its shape.
        d.setColorFilter(new PorterDuffColorFilter(0x40000000 | (0xFFFFFF & color), PorterDuff.Mode.SRC_IN));

        d = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        // The filled part uses the full text colour, so it stands out against the faded track.
        d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));


        //等级名称
        viewHolder.levelName.setText(data.getLevelName());
        // The current level shows the experience still needed, while other levels show the level's
        // starting experience. Both cases show the level name to upgrade to.
        if (data.isCurrent()) {
            //当前等级
            viewHolder.expPrefixText.setText("再累计");
            // Appending "" turns the number into text for setText.
            viewHolder.expValueText.setText(data.getNeedExp() + ""); //需要经验值
            viewHolder.upgradeLabel.setText("经验可升级至");
            viewHolder.upgradeLevelText.setText(data.getUpgradeLevelName()); //可升级至
        } else {
            viewHolder.expPrefixText.setText("经验值达");
            viewHolder.expValueText.setText(data.getBeginExp() + "");  //需要累计经验值
            viewHolder.upgradeLabel.setText("可升级至");
            viewHolder.upgradeLevelText.setText(data.getUpgradeLevelName());  //可升级至
        }

        //备注
        viewHolder.remarkText.setText(data.getRemark());

        //当前经验值
        viewHolder.expText.setText(data.getExp() + "");
        // The bar reads as current over next, e.g. exp 120 and next begin 300 show "120" and
        // "/300".
        viewHolder.nextExpText.setText("/" + data.getNextExpBegin());
        //升级进度
        viewHolder.progressBar.setMax(100);
        // upgradeProgress is a fraction scaled to the 0 to 100 range. For example, 0.456 gives
        // 45.6, which the cast truncates to 45. The bar clamps values outside its range.
        viewHolder.progressBar.setProgress((int) (data.getUpgradeProgress() * 100));

        // Level values 1 to 5 map to icons; any other value keeps the icon a recycled holder last
        // showed.
        switch (data.getLevelValue()) {
            case 1:
                viewHolder.levelIcon.setImageResource(R.drawable.ic_vip_lvl1);
                break;
            case 2:
                viewHolder.levelIcon.setImageResource(R.drawable.ic_vip_lvl2);
                break;
            case 3:
                viewHolder.levelIcon.setImageResource(R.drawable.ic_vip_lvl3);
                break;
            case 4:
                viewHolder.levelIcon.setImageResource(R.drawable.ic_vip_lvl4);
                break;
            case 5:
                viewHolder.levelIcon.setImageResource(R.drawable.ic_vip_lvl5);
                break;
        }

        // Every visibility is set in each branch because holders are recycled. The current level
        // shows status, experience body and unlock row. A level with unlocked rights shows only
        // its remark. A locked level shows status and unlock row.
        if (data.isCurrent()) {
            //当前等级
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setText("当前等级");
            viewHolder.remarkText.setVisibility(View.GONE);
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.unlockLayout.setVisibility(View.VISIBLE);
        } else {
            //其他等级
            if (data.isUnlockRights()) {
                //解锁权益的情况下不显示任务解锁相关，只显示备注内容
                viewHolder.statusText.setVisibility(View.GONE);
                viewHolder.statusText.setText("");
                viewHolder.remarkText.setVisibility(View.VISIBLE);
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.unlockLayout.setVisibility(View.GONE);
            } else {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText("待解锁");
                viewHolder.remarkText.setVisibility(View.GONE);
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.unlockLayout.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Holds every view of a level card, found once when the holder is created.
     */
    public static class VipLevelViewHolder extends RecyclerView.ViewHolder {

        public ImageView cardImage; //背景图

        public ImageView levelIcon;

        public TextView statusText;
        public TextView levelName;
        public TextView remarkText;
        public ConstraintLayout container;
        public TextView expLabel;
        public TextView expText;
        public TextView nextExpText;
        public ProgressBar progressBar;

        public LinearLayout unlockLayout;
        public TextView expPrefixText;
        public TextView expValueText;
        public TextView upgradeLabel;
        public TextView upgradeLevelText;


        public VipLevelViewHolder(@NonNull View itemView) {
            super(itemView);

            cardImage = itemView.findViewById(R.id.iv_bg); //背景图

            levelIcon = itemView.findViewById(R.id.iv_logo); //等级图标

            statusText = itemView.findViewById(R.id.tv_status); //可解锁、当前等级
            levelName = itemView.findViewById(R.id.tv_name); //等级名称
            remarkText = itemView.findViewById(R.id.tv_remark); //备注

            container = itemView.findViewById(R.id.cl_container); //经验值主体
            expLabel = itemView.findViewById(R.id.tv_exp_label); //累计经验
            expText = itemView.findViewById(R.id.tv_exp); //当前经验值
            // Shows the next level's starting experience after a slash.
            nextExpText = itemView.findViewById(R.id.tv_exp_next);
            progressBar = itemView.findViewById(R.id.pb_exp); //经验的进度条

            unlockLayout = itemView.findViewById(R.id.ll_out_label); //任务状态 底部

            expPrefixText = itemView.findViewById(R.id.tv_exp_prefix); //经验 前缀
            expValueText = itemView.findViewById(R.id.tv_exp_value); //经验
            upgradeLabel = itemView.findViewById(R.id.tv_upgrade_label); //升级文本
            upgradeLevelText = itemView.findViewById(R.id.tv_upgrade_level); //升级到的等级

        }
    }

}
