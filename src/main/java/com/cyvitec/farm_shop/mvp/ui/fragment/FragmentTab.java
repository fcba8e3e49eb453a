/*
 * Shows a single title, read from the arguments, in the home_main_tab layout, and has no other
 * behaviour.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.R;

public class FragmentTab extends Fragment {

    private View contentView;

    /**
     * 根据参数分别创建item对应的fragment
     *
     * @param content 传递过来的文字对应的标题，在fragment中显示出来,赋值给key
     */
    public static FragmentTab newInstance(String key, String content) {

        // The content is stored under the caller's key, but onCreateView reads only "TAB_NAME", so
        // the title appears only when key is "TAB_NAME".
        FragmentTab fragment = new FragmentTab();
        Bundle args = new Bundle();
        args.putString(key, content);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments(); // 仅获取而未加以判断操作
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned view and this call
        // does not.
        contentView = inflater.inflate(com.cyvitec.farm_shop.R.layout.home_main_tab, container, false);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.rootView);
        String title = "";
        if (getArguments() != null) {
            // getString returns null when the key is absent, and setText with null then shows no
            // text.
            title = getArguments().getString("TAB_NAME");
        }
        //显示标题
        TextView textView = (TextView) contentView.findViewById(com.cyvitec.farm_shop.R.id.tabContent);
        textView.setText(title);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume(); // 默认一进页面fragment 执行此方法
    }
}
