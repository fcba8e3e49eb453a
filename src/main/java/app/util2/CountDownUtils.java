/*
 * Formats millisecond durations as "[days天]HH:MM:SS" and drives one shared CountDownTimer that
 * reports progress toward an event's start and end. startCountDown counts down to endTime. It
 * splits each tick into a before-start or in-progress message using the event length, endTime
 * minus startTime. getEventStatus classifies a moment against the same start and end as a numeric
 * code.
 */
package app.util2;

import android.os.CountDownTimer;

import base.lib.common.util.DateUtils2;

public class CountDownUtils {

    public static String formatDuration(long diff) {
        // Hours are taken first without a cap and folded into days afterwards. Example: 90061000
        // ms gives 25 h, 1 min, 1 s, then 1 day 1 h, formatted as "1天01:01:01".
        long hours = diff / (1000 * 60 * 60);
        diff = diff - (hours * 60 * 60 * 1000);
        long minutes = diff / (1000 * 60);
        diff = diff - (minutes * 60 * 1000);
        long seconds = diff / 1000;

        long days = 0;
        if (hours >= 24){
            days = hours / 24;
            hours %= 24;
        }

        String shours, sminutes, sseconds;
        if (hours < 10) {
            shours = "0" + hours;
        } else {
            shours = "" + hours;
        }
        if (minutes < 10) {
            sminutes = "0" + minutes;
        } else {
            sminutes = "" + minutes;
        }
        if (seconds < 10) {
            sseconds = "0" + seconds;
        } else {
            sseconds = "" + seconds;
        }

        if (days > 0) {
            return  (days +"天"+ shours + ":" + sminutes + ":" + sseconds);
        } else {
            return  (shours + ":" + sminutes + ":" + sseconds);
        }
    }

    /**
     * Static, so only one countdown exists app-wide; starting a new one cancels the previous one
     * first.
     */
    public static CountDownTimer countDownTimer;

    /**
     * 开始倒计时
     */
    public static void startCountDown(final long startTime,
                                      final long endTime,
                                      final long nowTime,
                                      final CountDownListener listener) {
        // Any non-positive timestamp returns without touching a countdown already running.
        if (startTime <= 0 || endTime <= 0 || nowTime <= 0) {
            return;
        }

        cancelCountDown();
        countDownTimer = new CountDownTimer(endTime - nowTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Remaining time above the event length is time still before the start. Example:
                // start 10:00, end 12:00, now 09:00 gives 3 h remaining and a 2 h event, so the
                // tick shows 1 h until start. From 2 h remaining it shows time until the end.
                if (millisUntilFinished <= (endTime - startTime)) {
                    if (listener != null) {
                        listener.onTime("距本场结束:" + formatDuration(millisUntilFinished));
                    }
                } else if (millisUntilFinished - (endTime - startTime) > 1000 * 60 * 60 * 24) {
                    String nowTime = DateUtils2.toDate(millisUntilFinished);
                    String daysTime = DateUtils2.toDate(endTime - startTime);
                    DateUtils2.saveRange(nowTime, daysTime);

                    if (listener != null) {
                        listener.onTime("距开始时间:" + formatDuration(millisUntilFinished - (endTime - startTime)));
                    }
                } else if (millisUntilFinished - (endTime - startTime) <= 1000 * 60 * 60 * 24) {
                    if (listener != null) {
                        listener.onTime("距开始时间:" + formatDuration(millisUntilFinished - (endTime - startTime)));
                    }
                }
            }

            // Fires when endTime is reached; both callbacks are skipped when no listener was
            // given.
            public void onFinish() {
                if (listener != null) {
                    listener.onTime("本场活动已结束");
                    listener.onFinish();
                }
            }
        };

        countDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    public static void cancelCountDown() {
        if (countDownTimer != null) {
            // Nulling the field makes a repeated call a no-op.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static int getEventStatus(long start_time,long end_time,long now_time){
        // Boundaries: now equal to start or end counts as in progress (2), and exactly 24 hours
        // before the start gives 4, not 3.
        if (now_time<start_time){
            long mDifference=start_time-now_time;
            if (mDifference>(1000*60*60*24))
                return 3;//未开始前24h以上 未开始
            else
                return 4;//未开始前24小时内
        }else if (now_time>end_time){
            return 1;//已经结束,距离结束时间小于0
        }else{
            return 2;//正在参与中,在结束时间内
        }
    }

    public interface CountDownListener {
        void onTime(String time);

        void onFinish();
    }
}
