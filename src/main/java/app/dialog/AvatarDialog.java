/*
 * Shows a bottom-anchored sheet with avatars in a four-column grid and hands the one the user
 * picks to a ResultCallback. onCreate inflates the layout, then initViews looks up the views and
 * builds the adapter, setWindowLayout sizes the window, and bindClicks wires the buttons and grid
 * taps. bindClicks needs the views and adapter that initViews creates, so that order must hold.
 * Grid taps keep the shared selected field and each Avatar's selected flag in step, and confirm
 * reads that field.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Avatar;
import com.cyvitec.farm_shop.mvp.ui.adapter.AvatarAdapter;

import java.util.List;

public class AvatarDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public AvatarAdapter adapter;
    public List<Avatar> avatars;
    public TextView confirmButton;
    public ImageView closeButton;
    public ResultCallback<Avatar> listener;
    public RecyclerView recyclerView;
    /**
     * Avatar the user has currently chosen, or null when nothing is chosen; it drives the confirm
     * button's enabled state and is what confirm() delivers.
     */
    public Avatar selected;

    public AvatarDialog(Activity activity, List<Avatar> list, ResultCallback<Avatar> resultCallback) {
        super(activity, R.style.BottomDialogStyle);
        this.activity = activity;
        this.avatars = list;
        this.listener = resultCallback;
    }

    public final void bindClicks() {
        this.closeButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
                Avatar avatar = (Avatar) baseQuickAdapter.getItem(i2);
                // Tapping toggles the tapped avatar, so a second tap on the chosen one clears the
                // choice.
                avatar.setSelected(!avatar.isSelected());
                // Only one avatar can be selected at a time.
                for (Avatar avatar2 : (List<Avatar>) baseQuickAdapter.getData()) {
                    // Matching is by URL, so entries sharing the tapped avatar's URL keep whatever
                    // flag they had.
                    if (!avatar2.getUrl().equals(avatar.getUrl())) {
                        avatar2.setSelected(false);
                    }
                }
                if (avatar.isSelected()) {
                    AvatarDialog.this.selected = avatar;
                } else {
                    AvatarDialog.this.selected = null;
                }
                baseQuickAdapter.notifyDataSetChanged();
                // Example: tapping A selects it and enables confirm; tapping A again sets selected
                // to null and disables it.
                AvatarDialog.this.confirmButton.setEnabled(AvatarDialog.this.selected != null);
            }
        });
    }

    public final void confirm() {
        // With no choice made, nothing is delivered and the dialog stays open.
        if (this.selected == null) {
            return;
        }
        ResultCallback<Avatar> resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onResult(this.selected);
        }
        // The callback runs before dismiss, and a null listener still closes the dialog.
        dismiss();
    }

    public final void setWindowLayout() {
        Window window = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full screen width (MATCH_PARENT) with height wrapping the content, and gravity 80 is
        // Gravity.BOTTOM, pinning the sheet to the bottom edge of the screen.
        window.setLayout(-1, -2);
        window.setGravity(80);
    }

    public final void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.confirmButton = (TextView) findViewById(R.id.confirm_button);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter is built from the list given to the constructor; bindClicks relies on
        // this.adapter being set here.
        AvatarAdapter avatarAdapter = new AvatarAdapter(this.avatars);
        this.adapter = avatarAdapter;
        this.recyclerView.setAdapter(avatarAdapter);
    }

    public final void afterInit() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            dismiss();
        } else if (view.getId() == R.id.confirm_button) {
            confirm();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_avatar);
        initViews();
        setWindowLayout();
        bindClicks();
        afterInit();
    }
}
