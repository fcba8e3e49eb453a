/*
 * Edits the profile from the "me" tab's avatar: avatar, sex, area and birthday each change through
 * a dialog. After each change the test waits until the screen reflects the saved value, then
 * compares the screen with the server's user at the end. The birthday is set last because once
 * set, its row no longer opens a picker. wheels and collect walk a dialog's view tree to find its
 * NumberPicker wheels in depth-first order.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AvatarDialog;

/**
 * The profile, opened from the avatar on the "me" tab: a preset avatar, sex, area and birthday, each saved on the
 * replacement server and shown again as the server has it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AccountFlow {
    @Test
    public void avatarSexAreaAndBirthdayAreSavedAndTheBirthdayThenLocked() {
        tap(logInToMeTab().binding.civAvatar);
        UserInfoActivity info = follow(UserInfoActivity.class);
        // The profile shows the phone unmasked.
        assertEquals("13800000001", info.mBinding.phoneText.getText().toString());

        tap(info.mBinding.avatarLayout);
        AvatarDialog avatars = (AvatarDialog) ShadowDialog.getLatestDialog();
        // Confirm stays disabled until an avatar is picked.
        assertFalse(avatars.confirmButton.isEnabled());
        // The second visible item (child index 1) is the preset whose URL ends in /avatar/2.png.
        tap(((RecyclerView) avatars.findViewById(R.id.recycler_view)).getChildAt(1));
        tap(avatars.confirmButton);
        settleUntil(() -> info.user.getHeadUrl().endsWith("/avatar/2.png"));
        // A successful save closes the avatar dialog.
        assertFalse(avatars.isShowing());

        tap(info.mBinding.sexLayout);
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).setValue(1); // 女, 男
        tapInDialog("确定");
        settleUntil(() -> "男".contentEquals(info.mBinding.sexText.getText()));

        tap(info.mBinding.areaLayout);
        // Confirming the area picker without scrolling keeps its default, which reads as
        // "北京市北京市东城区" while the server stores the district "东城区" on its own.
        tapInDialog("确定");
        settleUntil(() -> info.mBinding.areaText.length() > 0);

        tap(info.mBinding.birthdayLayout);
        tapInDialog("确定");
        settleUntil(() -> info.mBinding.birthdayText.length() > 0);
        // The untouched date picker confirms 1998-01-01, and the row's arrow is hidden once a
        // birthday exists.
        assertEquals("1998-01-01", info.mBinding.birthdayText.getText().toString());
        assertEquals(View.GONE, info.mBinding.birthdayArrow.getVisibility());

        User saved = serverUser();
        assertTrue(saved.getHeadUrl().endsWith("/avatar/2.png"));
        assertEquals("男", saved.getSex());
        assertEquals("北京市北京市东城区", info.mBinding.areaText.getText().toString());
        assertEquals("东城区", saved.getDistrict());
        assertEquals("1998-01-01", saved.getBirthday());

        // a birthday once set opens no picker
        Dialog last = ShadowDialog.getLatestDialog();
        tap(info.mBinding.birthdayLayout);
        // The same latest dialog means the tap opened nothing new.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    /** The n-th wheel of a picker. */
    private static NumberPicker wheels(View v, int n) {
        // Wheels are numbered in collect's depth-first order; an n past the last wheel throws
        // IndexOutOfBoundsException.
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(v, found);
        return found.get(n);
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        // NumberPicker is itself a ViewGroup, so it is matched first and its inner views are not
        // searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
