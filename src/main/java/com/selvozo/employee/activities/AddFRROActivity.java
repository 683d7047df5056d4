/*
 * Hosts AddFrroFragment and carries out document uploads for the fragment's screen. The fragment
 * hands over its spinner, upload list layout, path label and document lists through
 * setUploadViews. That call must come before any upload, because it also creates the progress
 * dialog, the alert builder and the employee view model. A picked file comes back through
 * onActivityResult and is resolved to a local path, either from the MediaStore data column or from
 * a copy in the cache. The file is then checked for extension and size, base64-encoded and sent
 * with the access token; a successful reply adds a row and updates the shared map and lists.
 * Questionnaire answers arrive separately through sendInput and are kept in the string fields.
 */
package com.selvozo.employee.activities;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.frro.AddFrroFragment;
import com.selvozo.employee.fragments.frro.AddQuestionnaireDialog;
import com.selvozo.employee.models.frro.FrroAPIResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.FRROAPI;
import com.selvozo.employee.viewmodels.AllCitiesViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFRROActivity extends AppCompatActivity implements AddQuestionnaireDialog.OnInputListener  {
    /**
     * builder is created in setUploadViews and shows the reason text when a picked file is
     * refused.
     */
    AlertDialog.Builder dialog,builder,finelDialog;
    Button submit;
    SearchableSpinner city,requestType,docType;
    Button selectFile;
    /**
     * father_name starts as the empty string, while every other answer field stays null until
     * sendInput fills it from the questionnaire dialog.
     */
    String father_name = "",mother_name,spouse_name,height,relegion,outind_address,outind_city,outind_country,ind_address,ind_country,ind_city,embarkation_place;
    String embarkation_city,embarkation_country,date_of_arrival,disembarkation_place,mode_of_journey,trip_number,purpose_of_visit,is_military,passport_no,passport_issue_date;
    String passport_expiry_date,visa_number,visa_expiry_date,current_location,current_stay_address,company_contract_expiry_date,formc_expiry_date,lease_status;
    /**
     * docList holds the type names the docType spinner positions index into. docId and docVal grow
     * together, one uploaded type name and its server path per successful upload.
     */
    ArrayList<String> cityidList,cityList, requestTypeList, requestTypeidList, docList, docId, docVal;
    ArrayAdapter<String> cityAdapter,requestTypeAdapter, adapter;
    EmployeeViewModel employeeViewModel;
    AllCitiesViewModel allCitiesViewModel;
    FRROBookingsViewModel frroBookingsViewModel;
    /**
     * Maps each uploaded document type name to the path the server returned. A second upload under
     * the same name replaces the earlier path.
     */
    HashMap<String,String> documentList;
    int[] doc_array;
    Toolbar toolbar;
    EditText  email, passwd, reason,username;
    TextView rules;
    /**
     * Request code for a gallery pick, whose result goes through getRealPathFromURI; request code
     * 1 takes the pickedPath route instead.
     */
    private static final int REQUEST_IMAGE = 0;
    LinearLayout uploadLay;
    Button details_doc_btn;
    ProgressDialog progressDialog, uploadDialog;
    TextView pathtv;
    /**
     * Last local path resolved from a pick; both result routes in onActivityResult write it before
     * uploading.
     */
    String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_f_r_r_o);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Add FRRO");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //lets attach the fragment
        AddFrroFragment addFrroFragment = new AddFrroFragment();
        // Added on the first onCreate; a recreated activity gets it back from the fragment manager.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.add_frro_fragment, addFrroFragment).commit();

    }


    /**
     * UploadDocFragment hands over its views and document lists; the upload code below works on them.
     */
    public void setUploadViews(SearchableSpinner docType, LinearLayout uploadLay, TextView pathtv, ArrayList<String> docList,
                               ArrayList<String> docId, ArrayList<String> docVal, HashMap<String, String> documentList) {
        this.docType = docType;
        this.uploadLay = uploadLay;
        this.pathtv = pathtv;
        this.docList = docList;
        this.docId = docId;
        this.docVal = docVal;
        this.documentList = documentList;
        progressDialog = new ProgressDialog(this);
        builder = new AlertDialog.Builder(this);
        employeeViewModel = ViewModelProviders.of(this).get(EmployeeViewModel.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for either request code, only shows the toast and
        // uploads nothing.
        if (resultCode == Activity.RESULT_OK) {
            // completed selecting from gallery
            if (requestCode == REQUEST_IMAGE) {
                Uri returnUri = data.getData();
                // place 0 makes getRealPathFromURI also show the path and start the upload itself.
                getRealPathFromURI(returnUri, 0);
            } else if (requestCode == 1) {
                // For request code 1, a content URI is first copied into the cache, so the size
                // check and the read work on a real file.
                path = pickedPath(this, data.getData());
                pathtv.setText("Recent Uploaded Document " + path);
                uploadFile(path);
            }
        } else {
            // nothing was picked
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Relies on setUploadViews having run first, since it uses the dialog, builder, view model,
     * spinner and lists set there. A refused file opens the builder with the reason. An accepted
     * one is read whole, base64-encoded and sent with user type "6" and the text after the last
     * dot as the extension.
     */
    void uploadFile(final String path)
    {
        if (isValidExtension(path).equals("ok"))
        {
            progressDialog.setMessage("Uploading File");
            progressDialog.show();
            //do retrofit call here;
            FRROAPI frroapi = ConfigRetrofit.configRetrofit(FRROAPI.class);
            // The row is inflated now but joins uploadLay only after a successful reply, so a
            // failed upload leaves no row behind.
            LayoutInflater inflate = (LayoutInflater) this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            final View addView = inflate.inflate(R.layout.uploaded_document_list, null);
            final TextView view = addView.findViewById(R.id.docName);
            final TextView status = addView.findViewById(R.id.docStatus);

            // The callback records the document type selected at send time.
            final String docName = docList.get(docType.getSelectedItemPosition());
            view.setText(docName);
            status.setText(path);

            // Sends whatever token the view model holds at send time; getValue does not wait for
            // one to arrive.
            String accessToken = employeeViewModel.getAccessToken().getValue();
            String userType = "6";
            String documentBase64 = getBase64FromPath(path);
            frroapi.saveFrroDocumentGetPath(accessToken,
                                             userType,
                                             documentBase64,
                                             path.substring(path.lastIndexOf(".") + 1))
                    .enqueue(new Callback<FrroAPIResponse>() {
                @Override
                public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                    Log.d("Success", "success " + response.code());
                    Log.d("Success", "success " + response.message());

                    // The map and lists change only when the call succeeds, success is "1" and a
                    // booking object came back. In every other case the progress dialog just
                    // closes.
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("1")) {
                            if (response.body().getResponse().getBooking() != null) {
                                status.setText(response.body().getResponse().getBooking().getDocumentPath());
                                uploadLay.addView(addView);
                                LayoutTransition layoutTransition = new LayoutTransition();
                                uploadLay.setLayoutTransition(layoutTransition);

                                // The upload is recorded three ways: in the map, in the parallel
                                // docId/docVal lists, and by taking the name out of docList. The
                                // spinner then goes back to position 0.
                                documentList.put(docName, response.body().getResponse().getBooking().getDocumentPath());
                                docId.add(docName);
                                docVal.add(response.body().getResponse().getBooking().getDocumentPath());
                                docList.remove(docName);
                                docType.setSelection(0);
                            }
                        }
                    }
                    // Dismissed in both onResponse and onFailure, so the dialog never stays open
                    // after the call ends.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                    Log.d("failure", "message = " + t.getMessage());
                    Log.d("failure", "cause = " + t.getCause());
                    progressDialog.dismiss();
                }
            });

        }
        else {
            // isValidExtension runs a second time here to get the reason text for the dialog.
            builder.setMessage(isValidExtension(path));
            builder.show();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row into path. If the cursor has no rows, path
     * keeps its earlier value and that is returned. A provider without that column makes
     * getColumnIndexOrThrow throw.
     */
    public String getRealPathFromURI(Uri contentUri, int place) {

        String[] proj = {MediaStore.Files.FileColumns.DATA};

        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor.moveToFirst()) {

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            path = cursor.getString(column_index);
            if (place == 0)
            {
                pathtv.setText("Recent Uploaded Document " + path);
                uploadFile(path);
            }

        }

        cursor.close();

        return path;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is looked at, so the toast reflects the first permission
        // asked for under code 1000.
        if (requestCode == 1000) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "File permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "File permission not granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void setDoc(final int required)
    {
        // The required number is sent as its decimal text; for example, 3 becomes "3".
        frroBookingsViewModel.getFRROReqDoc(employeeViewModel.getAccessToken().getValue(), String.valueOf(required));
    }

    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A file URI's path, or for a picker's content URI the path of a copy in the cache under the
     * document's name, so the extension and size checks and the read see the picked file.
     */
    public static String pickedPath(Context context, Uri uri) {
        // Non-content URIs, such as file URIs, are taken to point at the file directly and need no
        // copy.
        if (!"content".equals(uri.getScheme()))
            return uri.getPath();
        // The last path segment is the fallback name; the provider's DISPLAY_NAME replaces it when
        // the query returns one.
        String name = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null)
                name = cursor.getString(0);
            cursor.close();
        }
        // getName strips directory parts, so the copy always lands directly in the cache
        // directory. A later pick with the same name truncates and overwrites the earlier copy.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        } catch (IOException e) {
            // The copy's path is still returned after an IOException, so the later checks see only
            // what was written before it.
            e.printStackTrace();
        }
        return copy.getPath();
    }

    public static String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            // The buffer is 100 bytes longer than the file, and a single read fills it; only the
            // bytes that read reports are encoded. For example, a 3000-byte file gives a 3100-byte
            // buffer and 4000 base64 characters, plus the line breaks Base64.DEFAULT adds every 76
            // characters. After an IOException the initial empty string is returned.
            byte[] buffer = new byte[(int) file.length() + 100];
            int length = new FileInputStream(file).read(buffer);
            base64 = Base64.encodeToString(buffer, 0, length,
                    Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }

    public static boolean isInternetConnected(Activity mActivity) {

        boolean val = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

        // Returns true on the first network reported CONNECTED, and false if none is.
        for (int count = 0; count < networkInfo.length; count++) {
            if (networkInfo[count].getState() == NetworkInfo.State.CONNECTED) {

                val = true;
                break;

            }
        }

        return val;

    }

    String isValidExtension(String targetPath){
        String[] exntensions={"jpg","png","jpeg","eps","ico","bmp","pdf","pptx","ppt","rtf","doc","docx","txt","xls","ods","xmls","xlsx"};
        List<String> allowed_files=Arrays.asList(exntensions);
        // The extension is the text after the last dot, compared case-sensitively, so "scan.PDF"
        // gives "PDF" and is refused. A path with no dot gives lastIndexOf -1, so the whole path
        // becomes the extension.
        String extension=targetPath.substring(targetPath.lastIndexOf(".")+1);
        File newFilePath = new File(targetPath);
        // Size in whole megabytes, rounded down by integer division. A 2,000,000-byte file gives
        // 1953 KB and then 1, so it passes; 2,097,152 bytes gives 2 and is refused.
        int len=(int) (newFilePath.length()/1024/1024);
        if(allowed_files.contains(extension) && len < 2){
            return "ok";
        }else {
            // When both checks fail, the format message is returned rather than the size one.
            if (!allowed_files.contains(extension)){
                return "The uploaded file format is not allowed";
            }else if(len >= 2){
                return "File upto 2 MB is allowed";
            }else{
                return "";
            }
        }
    }


    /**
     * Called by the questionnaire dialog through OnInputListener; it copies each answer into the
     * field of the same name.
     */
    @Override
    public void sendInput(String father_name, String mother_name, String spouse_name, String height, String relegion, String outind_address, String outind_city, String outind_country, String ind_address, String ind_country, String ind_city, String embarkation_place, String embarkation_city, String embarkation_country, String date_of_arrival, String disembarkation_place, String mode_of_journey, String trip_number, String purpose_of_visit, String is_military, String passport_no, String passport_issue_date, String passport_expiry_date, String visa_number, String visa_expiry_date, String current_location, String current_stay_address, String company_contract_expiry_date, String formc_expiry_date, String lease_status) {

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

    }
}
