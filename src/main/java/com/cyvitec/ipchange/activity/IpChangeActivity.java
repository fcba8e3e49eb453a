/*
 * launch passes the URL in use as the "url" extra, which is shown at the top. onCreate binds the
 * views, fills each field with its store's checked address and wires the buttons. The list buttons
 * open an IpListDialog that only writes into a field, so save is the one place where the three
 * stores change. toEntry splits the typed text into head, ip and port to build the IpEntry each
 * store takes.
 */
package com.cyvitec.ipchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.ipchange.adapter.IpAdapter;

import java.util.List;

import app.shop.ipchange.listener.OnClickListener;
import app.util2.ToastUtils;
import app.velvidor.dialog.IpListDialog;
import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;

/**
 * Server switch: shows the base URL in use, and lets the base, image-upload and analytics hosts be
 * typed or picked from their stored lists (IpManager, ImageIpManager, EventIpManager). Saving adds
 * each filled-in address to its list as the checked entry and re-reads them with
 * App.initServerUrls.
 */
public class IpChangeActivity extends AppCompatActivity {

    public TextView currentText;
    public TextView baseLabel;
    public TextView imageLabel;
    public TextView eventLabel;
    public EditText baseEdit;
    public EditText imageEdit;
    public EditText eventEdit;
    public Button baseListButton;
    public Button imageListButton;
    public Button eventListButton;
    public Button saveButton;

    /**
     * The "url" key must match the one initData reads.
     */
    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, IpChangeActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipc_activity_ip_change);
        // Views are bound first because initData and initListeners dereference these fields.
        initViews();
        initData();
        initListeners();
    }

    public final void initViews() {
        currentText = findViewById(R.id.tvCurrentUrl);
        baseLabel = findViewById(R.id.tvBaseLabel);
        imageLabel = findViewById(R.id.tvImageLabel);
        eventLabel = findViewById(R.id.tvEventLabel);
        baseEdit = findViewById(R.id.etBaseIp);
        imageEdit = findViewById(R.id.etImageIp);
        eventEdit = findViewById(R.id.etEventIp);
        baseListButton = findViewById(R.id.btBaseList);
        imageListButton = findViewById(R.id.btImageList);
        eventListButton = findViewById(R.id.btEventList);
        saveButton = findViewById(R.id.btSave);
    }

    /** Each field starts with its list's checked address; a list without one leaves it empty. */
    public final void initData() {
        currentText.setText(getIntent().getStringExtra("url"));
        baseEdit.setText(IpManager.getCheckedAddress(this));
        imageEdit.setText(ImageIpManager.getCheckedAddress(this));
        eventEdit.setText(EventIpManager.getCheckedAddress(this));
    }

    public final void initListeners() {
        baseListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The label text is read at tap time, and the dialog gets the store's list as it
                // is at that moment.
                showList(baseLabel.getText().toString(), IpManager.getList(IpChangeActivity.this), baseEdit);
            }
        });
        imageListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onSingleClick(View v) {
                showList(imageLabel.getText().toString(), ImageIpManager.getList(IpChangeActivity.this), imageEdit);
            }
        });
        eventListButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onSingleClick(View v) {
                showList(eventLabel.getText().toString(), EventIpManager.getList(IpChangeActivity.this), eventEdit);
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
    }

    /**
     * The dialog is titled with the field's label. A picked entry only fills the field; nothing is
     * stored until save.
     */
    public final void showList(String title, List<IpEntry> ips, final EditText target) {
        new IpListDialog.Builder(this)
                .setTitle(title)
                .setIps(ips)
                .setListener(new IpListDialog.OnIpSelectedListener() {
                    @Override
                    public void onIpSelected(IpEntry entry) {
                        target.setText(IpAdapter.toAddress(entry));
                    }
                })
                .build()
                .show();
    }

    /** An empty field leaves its list as it is. */
    public final void save() {
        // Trimming makes a field of spaces count as empty, so it is skipped below.
        String base = baseEdit.getText().toString().trim();
        String image = imageEdit.getText().toString().trim();
        String event = eventEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(base)) {
            IpManager.addEntry(this, toEntry(base));
        }
        if (!TextUtils.isEmpty(image)) {
            ImageIpManager.addEntry(this, toEntry(image));
        }
        if (!TextUtils.isEmpty(event)) {
            EventIpManager.addEntry(this, toEntry(event));
        }
        // Runs after all the adds, so the server URLs are re-read from the updated stores; it also
        // runs when every field was empty.
        App.getInstance().initServerUrls();
        ToastUtils.show("已切换");
        finish();
    }

    /**
     * "http://host:8080" becomes head "http://", ip "host", port "8080"; text without a scheme
     * gets "http://", text without a port an empty port.
     */
    public static IpEntry toEntry(String address) {
        IpEntry entry = new IpEntry();
        // The first "://" marks the scheme; with none, the whole text is host and port.
        int schemeEnd = address.indexOf("://");
        String rest = address;
        if (schemeEnd >= 0) {
            entry.setHead(address.substring(0, schemeEnd + 3));
            rest = address.substring(schemeEnd + 3);
        } else {
            entry.setHead("http://");
        }
        // Only the first colon splits; everything after it, including any path or further colons,
        // goes into the port unchanged.
        int colon = rest.indexOf(':');
        entry.setIp(colon >= 0 ? rest.substring(0, colon) : rest);
        entry.setPort(colon >= 0 ? rest.substring(colon + 1) : "");
        return entry;
    }
}
