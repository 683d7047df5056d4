/*
 * Turns each incoming push message into a booking notification, or into a start or stop of the
 * trip tracking component. onMessageReceived reads everything from the message's data map. The
 * "type" key chooses the branch. "taxi", "bus", "train" and "hotel" fill in a target activity, an
 * icon and the rows of an expanded layout, then share one block that builds and posts the
 * notification. "eta" only starts or stops DriverEstimateTime and posts nothing. Any other type is
 * ignored. The intent field links the chosen branch to the shared block after the switch.
 */
package com.selvozo.employee.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.BusBookingActivity;
import com.selvozo.employee.activities.HotelBookingActivity;
import com.selvozo.employee.activities.TaxiBookingActivity;
import com.selvozo.employee.activities.TrainBookingActivity;
import com.selvozo.employee.tracking.DriverEstimateTime;
import com.selvozo.employee.utility.GsonStringConvertor;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by each booking branch of the switch and read after it to carry the booking id into the
     * tap action, so it must be assigned before the code after the switch runs.
     */
    Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("FcmMessage", GsonStringConvertor.gsonToString(remoteMessage.getData()));
        Log.d("fcmMessage", remoteMessage.getData().toString());
        // Custom expanded view built from the notification layout; each booking branch fills its
        // label and value rows by view id.
        RemoteViews remoteViews = new RemoteViews(getPackageName() , R.layout.notification);
        // Messages with an empty data map produce no notification and no service call.
        if ( remoteMessage.getData().size() > 0 ) {
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O. On older versions the channel id
            // passed to the builder below is ignored. Re-creating an existing channel with the
            // same id is allowed on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.createNotificationChannel(new NotificationChannel("channel1", "Bookings", NotificationManager.IMPORTANCE_HIGH));
            // The title comes from the payload's ContentHead. Auto-cancel removes the notification
            // once it is tapped.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel1")
                    .setSmallIcon(R.mipmap.tv_notofication_logo)
                    .setContentTitle(remoteMessage.getData().get("ContentHead"))
                    .setAutoCancel(true);

            // The type string selects one case below, and the cases compare it exactly.
            String bookingType = remoteMessage.getData().get("type");
            switch(bookingType)
            {
                case "taxi":
                    intent = new Intent(this, TaxiBookingActivity.class);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.toolbar_taxi));
                    notificationBuilder.setContentText("Taxi Booking "+remoteMessage.getData().get("reference_no")+" Approved");
                    remoteViews.setTextViewText(R.id.fcm_booking_type , "Taxi Booking Details");
                    remoteViews.setTextViewText(R.id.fcmReferenceNo , "Booking Id :");
                    remoteViews.setTextViewText(R.id.fcmReferenceNoValue , remoteMessage.getData().get("reference_no"));
                    remoteViews.setTextViewText(R.id.fcmSpocName , "SPOC Name :");
                    remoteViews.setTextViewText(R.id.fcmSpocNameValue , remoteMessage.getData().get("spoc_name"));
                    remoteViews.setTextViewText(R.id.fcmPickupTime , "Pickup Time :");
                    remoteViews.setTextViewText(R.id.fcmPickupTimeValue , remoteMessage.getData().get("pickup_time"));
                    remoteViews.setTextViewText(R.id.fcmFrom , "From :");
                    remoteViews.setTextViewText(R.id.fcmFromValues , remoteMessage.getData().get("pickup_from"));
                    remoteViews.setTextViewText(R.id.fcmTo , "To :");
                    remoteViews.setTextViewText(R.id.fcmToValue , remoteMessage.getData().get("drop_to"));
                    break;
                // Same layout and keys as the taxi case, with the bus activity and icon.
                case "bus":
                    intent = new Intent(this, BusBookingActivity.class);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.toolbar_bus));
                    notificationBuilder.setContentText("Bus Booking "+remoteMessage.getData().get("reference_no")+" Approved");
                    remoteViews.setTextViewText(R.id.fcm_booking_type , "Bus Booking Details");
                    remoteViews.setTextViewText(R.id.fcmReferenceNo, "Booking Id :");
                    remoteViews.setTextViewText(R.id.fcmReferenceNoValue , remoteMessage.getData().get("reference_no"));
                    remoteViews.setTextViewText(R.id.fcmSpocName , "SPOC Name :");
                    remoteViews.setTextViewText(R.id.fcmSpocNameValue , remoteMessage.getData().get("spoc_name"));
                    remoteViews.setTextViewText(R.id.fcmPickupTime , "Pickup Time :");
                    remoteViews.setTextViewText(R.id.fcmPickupTimeValue , remoteMessage.getData().get("pickup_time"));
                    remoteViews.setTextViewText(R.id.fcmFrom , "From :");
                    remoteViews.setTextViewText(R.id.fcmFromValues , remoteMessage.getData().get("pickup_from"));
                    remoteViews.setTextViewText(R.id.fcmTo , "To :");
                    remoteViews.setTextViewText(R.id.fcmToValue , remoteMessage.getData().get("drop_to"));
                    break;
                // Same layout and keys as the taxi case, with the train activity and icon.
                case "train":
                    intent = new Intent(this, TrainBookingActivity.class);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.toolbar_train));
                    notificationBuilder.setContentText("Train Booking "+remoteMessage.getData().get("reference_no")+" Approved");
                    remoteViews.setTextViewText(R.id.fcm_booking_type , "Train Booking Details");
                    remoteViews.setTextViewText(R.id.fcmReferenceNo, "Booking Id :");
                    remoteViews.setTextViewText(R.id.fcmReferenceNoValue , remoteMessage.getData().get("reference_no"));
                    remoteViews.setTextViewText(R.id.fcmSpocName , "SPOC Name :");
                    remoteViews.setTextViewText(R.id.fcmSpocNameValue , remoteMessage.getData().get("spoc_name"));
                    remoteViews.setTextViewText(R.id.fcmPickupTime , "Pickup Time :");
                    remoteViews.setTextViewText(R.id.fcmPickupTimeValue , remoteMessage.getData().get("pickup_time"));
                    remoteViews.setTextViewText(R.id.fcmFrom , "From :");
                    remoteViews.setTextViewText(R.id.fcmFromValues , remoteMessage.getData().get("pickup_from"));
                    remoteViews.setTextViewText(R.id.fcmTo , "To :");
                    remoteViews.setTextViewText(R.id.fcmToValue , remoteMessage.getData().get("drop_to"));
                    break;
                // Reuses the pickup, from and to rows of the shared layout for check-in date,
                // check-out date and city.
                case "hotel":
                    intent = new Intent(this, HotelBookingActivity.class);
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.toolbar_hotel));
                    notificationBuilder.setContentText("Hotel Booking"+remoteMessage.getData().get("reference_no")+" Approved");
                    remoteViews.setTextViewText(R.id.fcm_booking_type , "Hotel Booking Details");
                    remoteViews.setTextViewText(R.id.fcmReferenceNo, "Booking Id :");
                    remoteViews.setTextViewText(R.id.fcmReferenceNoValue , remoteMessage.getData().get("reference_no"));
                    remoteViews.setTextViewText(R.id.fcmSpocName , "SPOC Name :");
                    remoteViews.setTextViewText(R.id.fcmSpocNameValue, remoteMessage.getData().get("spoc_name"));
                    remoteViews.setTextViewText(R.id.fcmPickupTime , "Checkin Date :");
                    remoteViews.setTextViewText(R.id.fcmPickupTimeValue , remoteMessage.getData().get("checkin_date"));
                    remoteViews.setTextViewText(R.id.fcmFrom , "Checkout Date :");
                    remoteViews.setTextViewText(R.id.fcmFromValues, remoteMessage.getData().get("checkout_time"));
                    remoteViews.setTextViewText(R.id.fcmTo, "City :");
                    remoteViews.setTextViewText(R.id.fcmToValue , remoteMessage.getData().get("city"));
                    break;
                // This branch declares a local intent aimed at DriverEstimateTime and leaves the
                // intent field untouched. It ends with a return, so nothing after the switch runs
                // for it.
                case "eta":
                    Intent intent = new Intent( this , DriverEstimateTime.class );
                    intent.putExtra("bookingId" , remoteMessage.getData().get( "booking_id" ) );
                    // A non-empty start_otp wins over end_otp. If both are missing or empty, the
                    // intent carries no OTP extras.
                    if(remoteMessage.getData().get( "start_otp" )!=null && remoteMessage.getData().get( "start_otp" ).length()>0) {
                        intent.putExtra( "otp_type" , "Start OTP" );
                        intent.putExtra("otp" , remoteMessage.getData().get( "start_otp" ) );
                    }else if(remoteMessage.getData().get( "end_otp" )!=null && remoteMessage.getData().get( "end_otp" ).length()>0){
                        intent.putExtra( "otp_type" , "End OTP" );
                        intent.putExtra("otp" , remoteMessage.getData().get( "end_otp" ) );
                    }
                    // A status of trip_completed stops the tracking component. Otherwise it is
                    // started only when a non-empty firebase_key is present, and that key is
                    // passed as "key". When neither holds, nothing is started or stopped.
                    if(remoteMessage.getData().get( "status" )!=null&&remoteMessage.getData().get( "status" ).equals("trip_completed")) {
                        Log.d("StopService", "Initiated");
                        stopService( intent );
                    }
                    else if(remoteMessage.getData().get( "firebase_key" )!=null && remoteMessage.getData().get( "firebase_key" ).length()>0) {
                        intent.putExtra( "key" , remoteMessage.getData().get( "firebase_key" ) );
                        startService( intent );
                    }
                    return;
                // Unrecognised types end handling here without posting anything.
                default:
                    return;
            }
            // Builder and view setters keep the last value, so the payload's ContentText replaces
            // the per-type text set in the case above. Likewise, ContentHead replaces the header
            // row.
            notificationBuilder.setContentText( remoteMessage.getData().get( "ContentText" ) );
            remoteViews.setTextViewText( R.id.fcm_booking_type , remoteMessage.getData().get( "ContentHead" ) );
            // The large icon set here replaces the per-type icon chosen in the switch. Android M
            // and earlier get the corporate logo, and newer versions get the notification logo.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.selvozo_corporate_logo));
            }else
            {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.selvozo_notification_logo));
            }
            // Passes the booking id and show_details "1" to the target activity, along with the
            // activity class picked in the switch.
            intent.putExtra("bookingId",remoteMessage.getData().get("booking_id"));
            intent.putExtra("show_details","1");
            // The booking id is the request code, so each booking's notification keeps its own
            // PendingIntent and opens that booking.
            PendingIntent viewPendingIntent = PendingIntent.getActivity(this, Integer.parseInt(remoteMessage.getData().get("booking_id")), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The accent colour is applied only above Android M.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.taxi_vaxi_color_orange_dark));
            }
            notificationBuilder.setContentIntent(viewPendingIntent);
            // High priority applies on versions before O. From O on, the channel's IMPORTANCE_HIGH
            // governs instead.
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setCustomBigContentView(remoteViews);
            notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            notificationBuilder.setAutoCancel(true);
            Log.i("bookingId",Integer.toString(Integer.parseInt(remoteMessage.getData().get("booking_id"))));
            // booking_id must parse as an int, or parsing throws NumberFormatException. For
            // example, "1042" becomes notification id 1042, so a later message for the same
            // booking replaces the earlier notification instead of adding a second one.
            notificationManager.notify(Integer.parseInt(remoteMessage.getData().get("booking_id")), notificationBuilder.build());
        }

    }

}
