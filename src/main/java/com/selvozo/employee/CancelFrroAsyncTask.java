/*
 * Cancels an existing FRRO booking on the server and reports the outcome in dialogs. The
 * constructor takes the token, cancel reason, comment and booking id. onPreExecute shows a
 * progress dialog. doInBackground posts the form and returns the body or the "Network Error"
 * sentinel. onPostExecute parses the JSON: on success, tapping OK reopens FRROActivity; on failure
 * it shows the server's error text.
 */
package com.selvozo.employee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.selvozo.employee.activities.FRROActivity;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class CancelFrroAsyncTask extends AsyncTask<Activity,Integer,String> {
    String apiURL = ConfigRetrofit.baseUrl() + "frros/cancelSpocFrroBooking";
    OkHttpClient client = new OkHttpClient();
    Response response;
    AlertDialog.Builder sucessDialog;
    AlertDialog.Builder errDialog;
    AlertDialog.Builder dialog;
    ProgressDialog pd;
   String token;
   String reason_cancel;
   String bookingId;
   String comment;
   Activity activity;

    /**
     * The argument order (reason, then comment, then booking id) differs from the order of the
     * form fields, so callers must pass the arguments in this order.
     */
    public CancelFrroAsyncTask(Activity activity,String token, String reason_cancel, String comment, String bookingId) {
        this.activity = activity;
        this.token = token;
        this.comment = comment;
        this.bookingId = bookingId;
        this.reason_cancel = reason_cancel;
    }

    @Override
    protected String doInBackground(Activity... activitys) {
        String netErr = "Network Error";
        // Sends only the token, the comment, the reason, the booking id and the fixed user_type
        // "6".
        FormBody formBody = new FormBody.Builder()
                .add("access_token" , token)
                .add("comment",comment)
                .add("reason_cancel",reason_cancel)
                .add("booking_id",bookingId)
                .add("user_type", "6")
                .build();
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(apiURL).post(formBody).build();
        try {
            response = client.newCall(reqBuilder.build()).execute();
            // Any status other than 200 is treated the same as an I/O failure.
            if (response.code() == 200) {
                return response.body().string();
            }
            else return netErr;
        } catch (IOException e) {
            e.printStackTrace();
            return "Network Error";
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd =new ProgressDialog(activity);
        pd.setMessage("Canceling.. .  .");
        pd.show();

        dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("CONNECTION ERROR");
        dialog.setMessage("Something went worng, ");
        dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            // The listener does nothing, but the dialog still closes on tap, because AlertDialog
            // buttons dismiss their dialog by default.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        pd.dismiss();
        // Closed on the UI thread after the body was read; response stays null if the call threw.
        if (response != null){
            response.close();
        }
        if (s.equals("Network Error")){
            dialog.show();
        }else {
            JSONObject json = (JSONObject) JSONValue.parse(s);
            Log.d("cancelBooking", "MSG " + s);
            if (json.get("success").toString().equals("1")) {

                Log.d("cancelBooking", "msg" + json.get("response").toString());
                JSONObject json1 = (JSONObject) json.get("response");
                sucessDialog = new AlertDialog.Builder(activity);
                sucessDialog.setTitle("Success");
                // This endpoint's success object is read with a lowercase "message" key.
                sucessDialog.setMessage("Booking " + json1.get("message").toString());
                sucessDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i  = new Intent(activity, FRROActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an FRROActivity already on the back stack
                        // is brought forward and the activities above it are finished, so the user
                        // returns to a list without the cancelled booking.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);

                    }
                });

                sucessDialog.show();
            } else if (json.get("success").toString().equals("0")) {
                Log.d("cancelBooking", "msg" + json.get("error").toString());

                errDialog = new AlertDialog.Builder(this.activity);
                errDialog.setTitle("Error ");
                // Unlike the add-booking task, the server's own error text is shown to the user.
                errDialog.setMessage("Booking " + json.get("error").toString());
                errDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                errDialog.show();



            } else {
                // Other success values are only logged, and no dialog is shown.
                Log.d("error", "error");

            }
        }
    }
}
