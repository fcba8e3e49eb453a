/*
 * Feeds a sticky-header list of cities: each row shows a city's names and each header shows its
 * letter, with rows grouped by the header id the City supplies. setCities stores the list and
 * creates the inflater, so it must run before the list asks for counts, items or views. Both view
 * methods reuse recycled views through a holder kept in the view's tag.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.City;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

public class CityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public Activity activity;
    public List<City> cities;
    public LayoutInflater inflater;

    public CityAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        inflater = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows whose cities return the same header id share one header.
        return cities.get(position).getHeaderId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LetterHolder holder;
        // A new view is inflated and its TextView cached in the tag only when no recycled view is
        // offered; otherwise the cached holder is reused, so findViewById is not repeated on every
        // bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_header, parent, false);
            holder = new LetterHolder();
            holder.letterView = convertView.findViewById(R.id.letter_tx);
            convertView.setTag(holder);
        } else {
            holder = (LetterHolder) convertView.getTag();
        }

        City city = cities.get(position);
        if (city != null) {
            holder.letterView.setText(city.getLetter());

        }

        return convertView;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id matches the same city only while the list
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityNameHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, parent, false);
            holder = new CityNameHolder();
            holder.nameView = convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
        } else {
            holder = (CityNameHolder) convertView.getTag();
        }
        City city = cities.get(position);
        if (city != null) {
            holder.nameView.setText(city.getCityNames());
        }
        return convertView;
    }

    public static class CityNameHolder {
        public TextView nameView;
    }

    public class LetterHolder {
        public TextView letterView;
    }

}
