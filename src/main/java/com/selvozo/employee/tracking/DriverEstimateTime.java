package com.selvozo.employee.tracking;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.selvozo.employee.R;

/**
 * Runs while the driver of a booking is on the way: an ongoing notification shows the OTP the
 * employee last got for it, and goes when the trip is completed and the service is stopped.
 */
public class DriverEstimateTime extends Service {

    private int notificationId = -1;
    private String otp;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String bookingId = intent.getStringExtra("bookingId");
        notificationId = Integer.parseInt(bookingId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel1")
                .setSmallIcon(R.mipmap.tv_notofication_logo)
                .setContentTitle("Your driver is on the way")
                .setOngoing(true);
        if (intent.getStringExtra("otp_type") != null)
            otp = intent.getStringExtra("otp_type") + ": " + intent.getStringExtra("otp");
        builder.setContentText(otp);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationId != -1)
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
