/*
 * Shows picked media in a grid that ends with an add cell while fewer than maxSelectNum items are
 * held. The add cell calls the add listener given at construction. Each media cell loads its cut,
 * compressed or original file through Glide and has a delete button that removes it from the list.
 * Media cell clicks go to an optional item listener, and every binding reads the held list
 * directly.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.cyvitec.farm_shop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public LayoutInflater inflater;
    public GridItemClickListener itemClickListener;
    public List<LocalMedia> medias = new ArrayList<>();
    // 选择最大图片的个数
    public int maxSelectNum = 9;
    /**
     * Set once from SdkVersionUtils.isQ(); when true, an original path that is neither cut nor
     * compressed is loaded as a Uri instead of a string.
     */
    public boolean androidQ;
    public GridAddClickListener addClickListener;

    public GridImageAdapter(Context context,GridAddClickListener addClickListener) {
        inflater = LayoutInflater.from(context);
        this.addClickListener=addClickListener;
        androidQ = SdkVersionUtils.isQ();
    }

    /**
     * Uses the holder's current adapter position rather than the bound one, so a delete after
     * earlier removals hits the right entry. NO_POSITION and out-of-range positions are ignored.
     * The range change rebinds the rows from that position on.
     */
    private void removeItem(ViewHolder viewHolder, View view) {
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && medias.size() > position) {
            medias.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, medias.size());
        }
    }

    private void dispatchItemClick(ViewHolder viewHolder, View view) {
        int adapterPosition = viewHolder.getAdapterPosition();
        itemClickListener.onItemClick(adapterPosition, view);
    }

    /**
     * The add cell sits at index medias.size(), since both branches of the conditional yield that
     * value.
     */
    public final boolean isAddButtonPosition(int position) {
        int addItemPosition = medias.size() == 0 ? 0 : medias.size();
        return position == addItemPosition;
    }

    @Override
    public int getItemCount() {
        // With maxSelectNum 9, three media give four rows with the add cell at index 3, while nine
        // media give nine rows and no add cell.
        if (medias.size() < maxSelectNum) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the add cell and 2 a media cell; onBindViewHolder branches on the same
        // value.
        if (isAddButtonPosition(position)) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            viewHolder.image.setImageResource(R.drawable.add_new);
            viewHolder.image.setOnClickListener(view -> {
                addClickListener.onAddClick();
            });
            // Made invisible rather than gone, so the delete button's space stays reserved in the
            // add cell.
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(view -> {
                removeItem(viewHolder, view);
            });
            LocalMedia media = medias.get(position);
            // A null entry or an empty path stops binding after the delete button is wired, so
            // nothing is loaded for that row.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }


            int chooseModel = media.getChooseModel();
            String path;
            Object objectPath;
            // A cut but uncompressed item uses its cut path, any compressed item uses its
            // compressed path, and every other item uses its original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                objectPath = path;
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                objectPath = path;
            } else {
                // 原图
                path = media.getPath();
                objectPath = path;
            }

            String originalInfo = "原图地址::" + media.getPath();
            if (media.isCut()) {
                String cutInfo = "裁剪地址::" + media.getCutPath();
            }
            if (media.isCompressed()) {
                String compressInfo = "压缩地址::" + media.getCompressPath();
                String compressSizeInfo = "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k";
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                String androidQInfo = "Android Q特有地址::" + media.getAndroidQToPath();
            }
            if (media.isOriginal()) {
                String originalModeInfo = "开启原图功能后地址::" + media.getOriginalPath();
            }
            long duration = media.getDuration();
            // The duration view is shown for video types; audio forces it visible with the audio
            // icon, and every other type gets the video icon.
            viewHolder.duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);

            if(chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.duration.setVisibility(View.VISIBLE);
                viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_m4a,0,0,0);
            }else  {
                viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_left,0,0,0);
            }
            viewHolder.duration.setText(DateUtils.formatDurationTime(duration));
            // Audio gets a fixed placeholder image; other media are center-cropped by Glide, with
            // a color placeholder and full disk caching.
            if(chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.image.setImageResource(R.drawable.audio_placeholder);
            }else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(androidQ && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : objectPath)
                        .apply(options)
                        .into(viewHolder.image);
            }
            // The click handler is attached only if the item listener was set before this bind.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(view -> {
                    dispatchItemClick(viewHolder, view);
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_image_selected, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list itself and does not notify, so the caller must refresh the adapter
     * after changing it.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public void setItemClickListener(GridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Changes the row count rule without notifying the adapter.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;
        public TextView duration;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            duration = itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface GridItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface GridAddClickListener {
        void onAddClick();
    }
}
