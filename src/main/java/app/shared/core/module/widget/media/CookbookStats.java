/*
 * A BroadcastReceiver created in register() listens for the volume-changed broadcast on the
 * application context. It passes on only events whose stream-type extra is the music stream. The
 * value reported is read from AudioManager when the broadcast arrives. The listener field is read
 * on each broadcast, so setListener works before or after register(), and unregister() must be
 * called to remove the receiver.
 */
package app.shared.core.module.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * Watches the system volume: between register() and unregister(), each change of the music
 * stream's volume is reported to the listener with the new value.
 */
public class CookbookStats {

    public interface StatsListener {
        void onVolumeChanged(int currentVolume);
    }

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context context;
    private final AudioManager audioManager;
    private StatsListener listener;
    private BroadcastReceiver receiver;

    public CookbookStats(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setListener(StatsListener listener) {
        this.listener = listener;
    }

    public void register() {
        // A second register() does nothing, so one unregister() removes the single receiver.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && listener != null && audioManager != null) {
                    // Broadcasts for other streams, or those arriving with no listener set, are
                    // dropped.
                    listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            }
        };
        IntentFilter filter = new IntentFilter(VOLUME_CHANGED_ACTION);
        // Android 13+ wants the export flag; a system broadcast still reaches a non-exported receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets register() attach a fresh receiver and makes a repeated
            // unregister() harmless.
            receiver = null;
        }
    }
}
