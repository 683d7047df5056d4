/*
 * Submits one FRRO booking for an employee to the server and reports the outcome in dialogs. The
 * caller passes every form value, the document lists and a Fragment into the constructor, then
 * starts the task. onPreExecute shows a progress dialog and prepares a connection-error dialog.
 * doInBackground posts all values as one form and returns either the response body or the "Network
 * Error" sentinel. onPostExecute closes the response, parses the body as JSON, and shows a success
 * or error dialog. On success, tapping OK passes the returned booking id back to the fragment
 * through asyncInterface.
 */
package com.selvozo.employee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.selvozo.employee.retrofitapis.ConfigRetrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * The Activity varargs given to execute are ignored, because the activity comes from the
 * constructor; the String result is either the raw response body or the "Network Error" sentinel.
 */
public class AddFRROBookingAsyncTask extends AsyncTask<Activity,Integer,String> {
    private static final String TAG = "AddFRROBookingAsyncTask";
    /**
     * The endpoint is fixed when the task is created, by appending the booking path to
     * ConfigRetrofit.baseUrl().
     */
    String apiURL = ConfigRetrofit.baseUrl() + "frros/addFrroBooking";
    Activity activity;
    OkHttpClient client = new OkHttpClient();
    /**
     * The response is kept in a field so that onPostExecute, on the UI thread, can close it after
     * the background thread has read the body.
     */
    Response response;
    AlertDialog.Builder sucessDialog;
    AlertDialog.Builder errDialog;
    AlertDialog.Builder dialog;
    /**
     * The progress dialog is created and shown in onPreExecute and dismissed first thing in
     * onPostExecute, so it disappears whatever result comes back.
     */
    ProgressDialog pd;
    String access_token,request_type,empID,spocId,admin_id,groupId,subgroupId,city_id,email,bookingReason;
    String registered_username,registered_password,personal_hotel_details_doc;
    /**
     * docList holds document type names, which become form keys; its first entry may be the
     * "Select Document Type" placeholder.
     */
    ArrayList<String> docId,docVal,docList;

    /**
     * Set only when the success response carries booking_id; otherwise it stays null and the
     * callback receives null.
     */
    String bookingId;
    String father_name = "";
    String mother_name, spouse_name, height, relegion, outind_address, outind_city, outind_country;
    String ind_address, ind_country, ind_city, embarkation_place, embarkation_city;
    String embarkation_country, date_of_arrival, disembarkation_place;
    String mode_of_journey, trip_number, purpose_of_visit;
    String is_military, passport_no, passport_issue_date, passport_expiry_date, visa_number, visa_expiry_date;
    String current_location, current_stay_address, company_contract_expiry_date, formc_expiry_date;
    String lease_status;
    asyncInterface asyncInterface;
    /**
     * Maps each document type name in docList to the value sent for it.
     */
    HashMap<String,String> docHash;


    /**
     * Every argument is stored by reference without copying, so the caller's docList is the same
     * list that doInBackground later shortens.
     */
    public AddFRROBookingAsyncTask(Activity activity, String access_token, String admin_id, String spocId, String groupId, String subgroupId,
                                 String city_id, String request_type, String empID, String email, String bookingReason, String registered_username,
                                 String registered_password, String personal_hotel_details_doc, ArrayList<String> docId, ArrayList<String> docVal,
                                   ArrayList<String> docList, String father_name, String mother_name, String spouse_name,
                                   String height, String relegion, String outind_address, String outind_city, String outind_country,
                                   String ind_address, String ind_country, String ind_city, String embarkation_place,
                                   String embarkation_city, String embarkation_country, String date_of_arrival, String disembarkation_place,
                                   String mode_of_journey, String trip_number, String purpose_of_visit, String is_military,
                                   String passport_no, String passport_issue_date, String passport_expiry_date, String visa_number,
                                   String visa_expiry_date, String current_location, String current_stay_address,
                                   String company_contract_expiry_date, String formc_expiry_date,
                                   String lease_status , Fragment fragment,
                                 HashMap<String,String> docHash) {
        this.activity = activity;
        this.access_token = access_token;
        this.request_type = request_type;
        this.empID = empID;
        this.spocId = spocId;
        this.admin_id = admin_id;
        this.groupId = groupId;
        this.subgroupId = subgroupId;
        this.city_id = city_id;
        this.email = email;
        this.bookingReason = bookingReason;
        this.registered_password = registered_password;
        this.registered_username = registered_username;
        this.personal_hotel_details_doc = personal_hotel_details_doc;
        this.docId = docId;
        this.docVal = docVal;
        this.docList = docList;
        this.father_name = father_name;
        this.mother_name = mother_name;
                this.spouse_name = spouse_name;
                this.height = height;
                this.relegion = relegion;
                this.outind_address = outind_address;
                this.outind_city = outind_city;
                this.outind_country = outind_country;
                this.ind_address = ind_address;
                this.ind_country = ind_country;
                this.ind_city = ind_city;
                this.embarkation_place = embarkation_place;
                this.embarkation_city = embarkation_city;
                this.embarkation_country = embarkation_country;
                this.date_of_arrival = date_of_arrival;
                this.disembarkation_place = disembarkation_place;
                this.mode_of_journey = mode_of_journey;
                this.trip_number = trip_number;
                this.purpose_of_visit = purpose_of_visit;
                this.is_military = is_military;
                this.passport_no = passport_no;
                this.passport_issue_date = passport_issue_date;
                this.passport_expiry_date = passport_expiry_date;
                this.visa_number = visa_number;
                this.visa_expiry_date = visa_expiry_date;
                this.current_location = current_location;
                this.current_stay_address = current_stay_address;
                this.company_contract_expiry_date = company_contract_expiry_date;
                this.formc_expiry_date = formc_expiry_date;
                this.lease_status = lease_status;
        // The fragment must implement asyncInterface, otherwise this cast throws
        // ClassCastException while the task is being built.
        this.asyncInterface = (AddFRROBookingAsyncTask.asyncInterface) fragment;
        this.docHash = docHash;
    }

    @Override
    protected String doInBackground(Activity... activitys) {
        // Non-200 replies and I/O failures both return this exact string, and onPostExecute tests
        // for it to choose the connection-error dialog.
        String netErr = "Network Error";

        // Besides the caller's values, the form always sends user_type "6", user "employee" and
        // assessment_city "1", and sends spoc_comment, ass_code, send_email, send_sms and
        // billing_entity as empty strings.
        FormBody.Builder fb = new FormBody.Builder()
                .add("access_token", access_token)
                .add("user_type", "6")
                .add("user", "employee")
                .add("request_type", request_type)
                .add("spoc_id", spocId)
                .add("admin_id", admin_id)
                .add("group_id", groupId)
                .add("subgroup_id", subgroupId)
                .add("city_id", city_id)
                .add("spoc_comment", "")
                .add("ass_code", "")
                .add("registered_email", email)
                .add("reason_booking", bookingReason)
                .add("send_email", "")
                .add("send_sms", "")
                .add("assessment_city", "1")
                .add("employee_id_1", empID)
                .add("registered_username", registered_username)
                .add("registered_password", registered_password)
                .add("billing_entity", "")
                .add("father_name",father_name)
                .add("mother_name",mother_name)
                .add("spouse_name",spouse_name)
                .add("height",height)
                .add("relegion",relegion)
                .add("outind_address",outind_address)
                .add("outind_city",outind_city)
                .add("outind_country",outind_country)
                .add("ind_address",ind_address)
                .add("ind_country",ind_country)
                .add("ind_city",ind_city)
                .add("embarkation_place",embarkation_place)
                .add("embarkation_city",embarkation_city)
                .add("embarkation_country",embarkation_country)
                .add("date_of_arrival",date_of_arrival)
                .add("disembarkation_place",disembarkation_place)
                .add("mode_of_journey",mode_of_journey)
                .add("trip_number",trip_number)
                .add("purpose_of_visit",purpose_of_visit)
                .add("is_military",is_military)
                .add("passport_no", passport_no)
                .add("passport_issue_date", passport_issue_date)
                .add("passport_expiry_date", passport_expiry_date)
                .add("visa_number", visa_number)
                .add("visa_expiry_date", visa_expiry_date)
                .add("current_location", current_location)
                .add("current_stay_address", current_stay_address)
                .add("company_contract_expiry_date", company_contract_expiry_date)
                .add("formc_expiry_date", formc_expiry_date)
                .add("lease_status", lease_status);
        // drop the placeholder entry before sending document types
        if (docList.get(0).equals("Select Document Type"))
            docList.remove(0);


        // Each remaining type becomes its own field; for example, docList ["Select Document
        // Type","Passport"] loses its first entry and then sends documents[Passport] with the
        // value from docHash.get("Passport").
        for (int i = 0; i < docList.size(); i++) {
            fb.add("documents[" + docList.get(i) + "]", docHash.get(docList.get(i)));
        }
        FormBody formBody = fb.build();
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(apiURL).post(formBody).build();
        try {
            // execute() blocks, which is acceptable only because this runs on the AsyncTask
            // background thread.
            response = client.newCall(reqBuilder.build()).execute();
            // Only status 200 counts as success; any other code, including other 2xx codes, yields
            // the sentinel.
            if (response.code() == 200) {
                // The body is read here, before onPostExecute closes the response.
                return response.body().string();
            }
            else return netErr;
        } catch (IOException e) {
            e.printStackTrace();
            // A connection failure gives the same sentinel as a bad status, so the user sees one
            // connection-error dialog for both.
            return "Network Error";
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd =new ProgressDialog(activity);
        pd.setMessage("Adding Booking");
        pd.show();
        // This dialog is only configured here; it is shown later in onPostExecute if the sentinel
        // comes back.
        dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("CONNECTION ERROR");
        dialog.setMessage("Something went worng, ");
        dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        pd.dismiss();
        // response is still null when execute() threw before returning, so the null check guards
        // the close.
        if (response != null){
            response.close();
        }
        if (s.equals("Network Error")){
            dialog.show();
        }else {

            // The body is expected to be a JSON object whose "success" value is "1" or "0"; the
            // matching branch below chooses the dialog.
            JSONObject json = (JSONObject) JSONValue.parse(s);
            Log.d("addBooking", "MSG " + s);
            // On success the "response" object carries a "Message" text, which is shown after the
            // word "Booking", and may carry booking_id.
            if (json.get("success").toString().equals("1")) {

                Log.d("addBooking", "msg" + json.get("response").toString());
                JSONObject json1 = (JSONObject) json.get("response");
                sucessDialog = new AlertDialog.Builder(activity);
                sucessDialog.setTitle("Success");
                sucessDialog.setMessage("Booking " + json1.get("Message").toString());
                if(json1.get("booking_id")!=null){
                    bookingId = json1.get("booking_id").toString();
                }
                sucessDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment gets the booking id only when the user taps OK, not when
                        // the dialog first appears.
                        asyncInterface.sednData(bookingId);
                    }
                });

                sucessDialog.show();

            } else if (json.get("success").toString().equals("0")) {
                Log.d("addBooking", "msg" + json.get("error").toString());

                errDialog = new AlertDialog.Builder(activity);
                errDialog.setTitle("Error ");
                errDialog.setMessage("Booking Error");
                errDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                errDialog.show();

            } else {
                // Any other success value gets no dialog; the progress dialog has already been
                // dismissed above.
                Log.d("error", "error");

            }
        }
    }


    /**
     * Callback that the fragment implements to receive the new booking id once the user accepts
     * the success dialog.
     */
    public interface asyncInterface{
        public void sednData(String bookingId);
    }
}
