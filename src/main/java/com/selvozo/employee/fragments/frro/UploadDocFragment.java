/*
 * Collects a file for each chosen document type, then submits the request with every value the
 * constructor was given. onCreateView fills a searchable spinner from docList and hands the
 * spinner, the upload layout, the path label, the three lists and documentList to the host, which
 * must be an AddFRROActivity or the cast throws. Picking a file opens the system content picker
 * through the activity, so the result reaches the activity and not this fragment. Submit builds an
 * AddFRROBookingAsyncTask from the same list and map objects the activity was handed, and sednData
 * then takes the user to FRROActivity.
 */
package com.selvozo.employee.fragments.frro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.AddFRROBookingAsyncTask;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.AddFRROActivity;
import com.selvozo.employee.activities.FRROActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Last step of a new FRRO request: the employee uploads a file for each document type, through
 * AddFRROActivity's upload code, then submits the whole request.
 */
public class UploadDocFragment extends Fragment implements View.OnClickListener, AddFRROBookingAsyncTask.asyncInterface {

    /**
     * Request and account values; nothing here reads them except to pass them unchanged to the
     * booking task on submit.
     */
    String accessToken, admin_id, spocId, groupId, subgroupId, city, requestType, empId, email, reason, username, passwd, personalHotelDetailsDoc;
    /**
     * Document lists from the constructor: docList feeds the spinner, docId is checked for
     * emptiness on submit, and all three are passed by reference to the activity and to the task,
     * so changes made there are seen here.
     */
    ArrayList<String> docId, docVal, docList;
    /**
     * Applicant details, not read in this class except to pass them, in this order, to the booking
     * task.
     */
    String father_name, mother_name, spouse_name, height, relegion, outind_address, outind_city, outind_country, ind_address, ind_country, ind_city, embarkation_place, embarkation_city, embarkation_country, date_of_arrival, disembarkation_place, mode_of_journey, trip_number, purpose_of_visit, is_military, passport_no, passport_issue_date, passport_expiry_date, visa_number, visa_expiry_date, current_location, current_stay_address, company_contract_expiry_date, formc_expiry_date, lease_status;
    /**
     * Starts empty for each fragment instance; this class never writes to it, so only code given
     * the reference through setUploadViews or the task can fill it.
     */
    HashMap<String, String> documentList = new HashMap<>();
    SearchableSpinner docType;
    View view;

    /**
     * Stores every argument as it comes, with no copies and no null checks; the lists stay shared
     * with whoever passed them in.
     */
    public UploadDocFragment(String accessToken, String admin_id, String spocId, String groupId, String subgroupId, String city, String requestType, String empId, String email, String reason, String username, String passwd, String personalHotelDetailsDoc,
                             ArrayList<String> docId, ArrayList<String> docVal, ArrayList<String> docList,
                             String father_name, String mother_name, String spouse_name, String height, String relegion, String outind_address, String outind_city, String outind_country, String ind_address, String ind_country, String ind_city, String embarkation_place, String embarkation_city, String embarkation_country, String date_of_arrival, String disembarkation_place, String mode_of_journey, String trip_number, String purpose_of_visit, String is_military, String passport_no, String passport_issue_date, String passport_expiry_date, String visa_number, String visa_expiry_date, String current_location, String current_stay_address, String company_contract_expiry_date, String formc_expiry_date, String lease_status) {
        this.accessToken = accessToken;
        this.admin_id = admin_id;
        this.spocId = spocId;
        this.groupId = groupId;
        this.subgroupId = subgroupId;
        this.city = city;
        this.requestType = requestType;
        this.empId = empId;
        this.email = email;
        this.reason = reason;
        this.username = username;
        this.passwd = passwd;
        this.personalHotelDetailsDoc = personalHotelDetailsDoc;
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upload_doc, container, false);
        docType = view.findViewById(R.id.doc_type);
        // Rows use spinner_lay and show docList in order; onClick treats position 0 as no choice
        // made.
        docType.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_lay, docList));
        LinearLayout uploadLay = view.findViewById(R.id.upload_lay);
        TextView pathtv = view.findViewById(R.id.path);
        ((AddFRROActivity) getActivity()).setUploadViews(docType, uploadLay, pathtv, docList, docId, docVal, documentList);
        Button selectFile = view.findViewById(R.id.select_file);
        Button submit = view.findViewById(R.id.submit);
        selectFile.setOnClickListener(this);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_file:
                // Position 0 counts as nothing chosen: with a docList of three entries, only
                // positions 1 and 2 may go on to pick a file. The error is set on the spinner's
                // shown row, which must be a TextView for the cast to work.
                if (docType.getSelectedItemPosition() == 0) {
                    ((TextView) docType.getSelectedView()).setError("Required");
                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // This branch only asks for read access, under request code 1000, and does not
                    // open the picker on this tap.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any MIME type is accepted, so the picker offers every kind of file.
                    intent.setType("*/*");
                    // AddFRROActivity.onActivityResult uploads the picked file's path (request code 1).
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
            case R.id.submit:
                // An empty docId means no document was uploaded, so the request is not sent and
                // only the snackbar shows; any non-empty list lets the task start.
                if (docId.isEmpty()) {
                    Snackbar.make(view, "Upload the documents first", Snackbar.LENGTH_LONG).show();
                } else {
                    // The task sends each uploaded type with the path the server gave it.
                    new AddFRROBookingAsyncTask(getActivity(), accessToken, admin_id, spocId, groupId, subgroupId, city, requestType, empId, email, reason, username, passwd, personalHotelDetailsDoc, docId, docVal,
                            new ArrayList<>(docId), father_name, mother_name, spouse_name, height, relegion, outind_address, outind_city, outind_country, ind_address, ind_country, ind_city, embarkation_place, embarkation_city, embarkation_country, date_of_arrival, disembarkation_place, mode_of_journey, trip_number, purpose_of_visit, is_military, passport_no, passport_issue_date, passport_expiry_date, visa_number, visa_expiry_date, current_location, current_stay_address, company_contract_expiry_date, formc_expiry_date, lease_status, this, documentList).execute();
                }
                break;
        }
    }

    @Override
    public void sednData(String bookingId) {
        Intent intent = new Intent(getActivity(), FRROActivity.class);
        // If an FRROActivity is already in the task, the activities above it are closed and it
        // comes to the front, so back does not lead into the request steps again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing the host as well also closes it when no FRROActivity was below it.
        getActivity().finish();
    }
}
