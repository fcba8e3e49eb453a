/*
 * Shows a permission explanation as a full-screen, bottom-anchored dialog with a title, a message
 * and an OK button that dismisses it. The static instance keeps the dialog last opened by
 * showAdvert, which first dismisses any dialog it holds that is showing, so at most one is visible
 * through that path. dismissCurrent lets PermissionsUtil close that dialog once a permission
 * request finishes. show2 turns a type number into a permission name and lets PermissionsUtil
 * choose the text.
 */
package com.cyvitec.farm_shop.app.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cyvitec.farm_shop.R;

public class PermissionsAdvertDialog extends AlertDialog {

    public String title;
    public String message;
    /**
     * Not cleared when the dialog is dismissed, so dismissCurrent checks isShowing before
     * dismissing.
     */
    public static PermissionsAdvertDialog instance;

    public PermissionsAdvertDialog(@NonNull Context context,String title,String message) {
        super(context,R.style.PermissionAdvertDialog);
        this.title = title;
        this.message = message;
    }
    public static void dismissCurrent(){
        if(instance != null && instance.isShowing()){
            instance.dismiss();
        }
    }
    /**
     * Shows the explanation for one kind of permission: 0 location, 1 storage, 3 phone calls; any
     * other kind gets the general text.
     */
    public static void show2(@NonNull Context context, int type){
        String permission = type == 0 ? Manifest.permission.ACCESS_FINE_LOCATION
                : type == 1 ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                : type == 3 ? Manifest.permission.CALL_PHONE : "";
        PermissionsUtil.showPermissionDialog(context, permission);
    }
    public static void showAdvert(@NonNull Context context,String title,String message){
        // Closing the old dialog before replacing the reference keeps it from staying on screen
        // with nothing left to dismiss it.
        dismissCurrent();
        instance = new PermissionsAdvertDialog(context, title, message);
        instance.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            // Light dimming; this and the later gravity and size changes only take effect through
            // setAttributes below.
            lp.dimAmount = 0.2f;
            window.setContentView(R.layout.permissions_advert);
            TextView tv_title = window.findViewById(R.id.permisstion_advert_title);
            tv_title.setText(title);
            TextView tv_msg = window.findViewById(R.id.permisstion_advert_msg);
            tv_msg.setText(message);
            TextView tv_ok = window.findViewById(R.id.permisstion_advert_msg);
            View iv_ok = window.findViewById(R.id.permission_ok);
            iv_ok.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    PermissionsAdvertDialog.this.dismiss();
                }
            });
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Removing the decor padding lets the layout reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
