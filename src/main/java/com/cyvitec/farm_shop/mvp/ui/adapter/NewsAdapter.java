/*
 * Plain RecyclerView adapter for a message list. onCreateViewHolder inflates item_news and
 * NewsHolder caches its views, then onBindViewHolder fills the tag, content, colours, picture,
 * title and time from the NewsEntity at that position. The message type picks the tag label and
 * background (1 order, 2 refund, 3 coupon, 4 activity), and activity messages with a target URL
 * get an underlined "view details" suffix. Row taps go to an optional OnNewsItemClickListener, set
 * through setListener, which receives the row view and its index.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;

import app.util2.DateUtils2;
import app.util2.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder>{

    public Context context;
    /**
     * The constructor replaces this initial empty list with its argument, which may be null.
     * getItemCount treats a null list as zero rows.
     */
    public List<NewsEntity> newsList = new ArrayList<>();
    public OnNewsItemClickListener listener;

    public NewsAdapter(Context context, List<NewsEntity> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder newsHolder, final int i) {

        // Types outside 1 to 4 match no case and leave the tag and content text unchanged.
        switch (newsList.get(i).getType()) {
            case 1:
                newsHolder.tagView.setText("订单");
                newsHolder.tagView.setBackgroundResource(R.drawable.ic_order_tag);
                newsHolder.contentView.setText(newsList.get(i).getContent());
                break;
            case 2:
                newsHolder.tagView.setText("退款");
                newsHolder.tagView.setBackgroundResource(R.drawable.ic_refund_tag);
                newsHolder.contentView.setText(newsList.get(i).getContent());
                break;
            case 3:
                newsHolder.tagView.setText("优惠券");
                newsHolder.tagView.setBackgroundResource(R.drawable.ic_coupon_tag);
                newsHolder.contentView.setText(newsList.get(i).getContent());
                break;
            case 4:
                newsHolder.tagView.setText("活动");
                newsHolder.tagView.setBackgroundResource(R.drawable.ic_action_tag);
                if(!ListUtils.isEmptyString(newsList.get(i).getTargetUrl())) {
                    // Two spaces plus four characters are appended, so the span from length-4 to
                    // length underlines exactly the four-character suffix. For example,
                    // 10-character content gives a 16-character string, and characters 12 to 15
                    // are underlined.
                    SpannableString spannableString = new SpannableString( newsList.get(i).getContent() +"  查看详情");
                    spannableString.setSpan(new UnderlineSpan(), spannableString.length() -4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    newsHolder.contentView.setText(spannableString);
                } else {
                    newsHolder.contentView.setText(newsList.get(i).getContent());
                }
                break;
        }

        // isRead 0 draws the time, title and content dark (#333333), and any other value greys
        // them (#999999). Both branches set all three colours, so a recycled row never keeps the
        // previous row's colour.
        if (newsList.get(i).getIsRead() == 0) {
            newsHolder.timeView.setTextColor(Color.parseColor("#333333"));
            newsHolder.titleView.setTextColor(Color.parseColor("#333333"));
            newsHolder.contentView.setTextColor(Color.parseColor("#333333"));

        } else {
            newsHolder.timeView.setTextColor(Color.parseColor("#999999"));
            newsHolder.titleView.setTextColor(Color.parseColor("#999999"));
            newsHolder.contentView.setTextColor(Color.parseColor("#999999"));

        }

        // An empty picture URL hides the image. Otherwise Glide loads the URL, uses the same
        // drawable as placeholder and error image, caches everything on disk, and the image is
        // made visible.
        if (ListUtils.isEmptyString(newsList.get(i).getPicUrl())) {
            newsHolder.imageView.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(newsList.get(i).getPicUrl()).placeholder(R.drawable.ic_full_8dp).error(R.drawable.ic_full_8dp).diskCacheStrategy(DiskCacheStrategy.ALL).into(newsHolder.imageView);
            newsHolder.imageView.setVisibility(View.VISIBLE);
        }

        newsHolder.titleView.setText(newsList.get(i).getTitle());

        String timeStr = newsList.get(i).getSendTimeStamp();

        // An empty timestamp becomes "0", which formats as the epoch. A non-numeric value makes
        // parseLong throw; the exception is printed and the time view keeps its earlier text.
        if(ListUtils.isEmptyString(timeStr)) {
            timeStr ="0";
        }

        try {
            newsHolder.timeView.setText(DateUtils2.formatMillis(Long.parseLong(timeStr), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is looked up at tap time, so setListener may be called after binding. The
        // index passed is i as captured when this row was bound.
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(v,i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size() ;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View convertView = layoutInflater.inflate(R.layout.item_news, viewGroup, false);

        return new NewsHolder(convertView);
    }

    /**
     * Holds the row's views, found by id once per inflated row and reused on every later bind.
     */
    public class NewsHolder extends RecyclerView.ViewHolder{

        public TextView timeView;
        public TextView tagView;
        public TextView titleView;
        public TextView contentView;
        public ImageView imageView;
        public LinearLayout linearLayout;
        public View rootView;

        public NewsHolder(@NonNull View convertView) {
            super(convertView);

            imageView = (ImageView) convertView.findViewById(R.id.view_image);
            tagView = (TextView) convertView.findViewById(R.id.view_tag);
            titleView = (TextView) convertView.findViewById(R.id.view_title);
            contentView = (TextView) convertView.findViewById(R.id.view_content);
            linearLayout = (LinearLayout) convertView.findViewById(R.id.view_linear);
            timeView = (TextView) convertView.findViewById(R.id.view_time);
            rootView = convertView.findViewById(R.id.view_root);


        }
    }

    public void setListener(OnNewsItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps, where pos is the list index the row was bound with.
     */
    public interface OnNewsItemClickListener{
        void onItemClick(View view, int pos);
    }
}
