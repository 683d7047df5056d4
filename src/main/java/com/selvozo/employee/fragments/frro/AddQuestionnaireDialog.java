/*
 * Shows a form of personal, address, travel, passport and visa details, fills it from the
 * employee's saved questionnaire, and on submit passes every value to UploadDocFragment along with
 * the request data the dialog was built with. The constructor takes the request values and
 * document lists and mirrors them into the arguments Bundle, so onCreate can restore them after
 * the framework re-creates the dialog. onCreateView binds the views, connects each date field to a
 * DatePickerFragment and starts the questionnaire fetch, whose result setQuestionnaire writes into
 * the fields. Picked dates reach the form through the static date TextViews, which hold this
 * dialog's views only between onCreateView and onDestroyView. Submitting first checks for empty
 * fields; any gap marks those fields and shows a toast instead of navigating.
 */
package com.selvozo.employee.fragments.frro;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.models.frro.AllFRROResponse;
import com.selvozo.employee.models.frro.EmployeeQues;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Form state lives in instance fields that are bound again in each onCreateView, except the six
 * static date views shared with DatePickerFragment.
 */
public class AddQuestionnaireDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "AddQuestionnaireFragmen";
    View view;
    Button addFrroQues;
    FRROBookingsViewModel frroBookingsViewModel;
    OnInputListener onInputListener;
    EmployeeViewModel employeeViewModel;
    /**
     * Text inputs bound again on every onCreateView, so they always point at the current view
     * hierarchy; on submit they are read as raw strings with no trimming.
     */
    EditText father_name, mother_name, spouse_name, height, relegion, outind_address, outind_city, outind_country, ind_address, ind_country, ind_city, embarkation_place, embarkation_city, embarkation_country, disembarkation_place, mode_of_journey, trip_number, purpose_of_visit, visa_number, current_location, current_stay_address, lease_status, passport_no;
    /**
     * Static so the static nested DatePickerFragment can write picked dates into them. They point
     * at the views of whichever dialog instance ran onCreateView last, until its onDestroyView.
     */
    static TextView date_of_arrival, visa_expiry_date, passport_issue_date, passport_expiry_date, contract_expiry_date, form_expiry_date;
    /**
     * Only onClick sets this, from the radio buttons; it stays null until the first submit that
     * has a button checked.
     */
    String is_military;
    RadioButton radioButtonNo, radioButtonYes;
    /**
     * Request values handed on unchanged to UploadDocFragment and restored from the arguments in
     * onCreate; the employee ids sent on submit come from EmployeeViewModel instead.
     */
    String requestType, city, email, passwd, username, reason, empId;
    ArrayList<String> docList, docId, docVal;
    Bundle bundle;

    /**
     * Stores the values on the fields and in the arguments, so they are present both now and after
     * the framework re-creates the dialog through the no-arg constructor.
     */
    public AddQuestionnaireDialog(String requestType, String city, String email, String username, String passwd, String reason, ArrayList<String> docList, ArrayList<String> docId, ArrayList<String> docVal, String empId) {
        this.requestType = requestType;
        this.city = city;
        this.email = email;
        this.passwd = passwd;
        this.username = username;
        this.reason = reason;
        this.docList = docList;
        this.docId = docId;
        this.docVal = docVal;
        this.empId=empId;
        // Kept as arguments too, so a dialog the framework re-creates gets them back in onCreate.
        Bundle args = new Bundle();
        // The array order, requestType at index 0 through empId at index 6, must match the indices
        // onCreate reads; swapping username and passwd here alone would restore the password into
        // username.
        args.putStringArray("values", new String[]{requestType, city, email, username, passwd, reason, empId});
        args.putStringArrayList("docList", docList);
        args.putStringArrayList("docId", docId);
        args.putStringArrayList("docVal", docVal);
        setArguments(args);
    }

    /**
     * Used by the framework when it re-creates the dialog; the values come back from the arguments.
     */
    public AddQuestionnaireDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the no-arg constructor ran without setArguments; then every
        // request field stays null and is passed on as null at submit.
        if (getArguments() != null) {
            String[] values = getArguments().getStringArray("values");
            requestType = values[0];
            city = values[1];
            email = values[2];
            username = values[3];
            passwd = values[4];
            reason = values[5];
            empId = values[6];
            docList = getArguments().getStringArrayList("docList");
            docId = getArguments().getStringArrayList("docId");
            docVal = getArguments().getStringArrayList("docVal");
        }
    }

    /**
     * The static date fields let go of this dialog's views with them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        date_of_arrival = visa_expiry_date = passport_issue_date = passport_expiry_date = contract_expiry_date = form_expiry_date = null;
    }

    /**
     * The cast in onAttach expects the host activity to implement this; every value is a
     * positional String, so callers and implementers must keep this exact parameter order.
     */
    public interface OnInputListener {
        void sendInput(String accessToken, String admin_id, String booking_id, String group_id, String subgroup_id, String city, String requestType, String empId, String email, String reason, String username, String passwd, String leaseStatus, String companyContExpiresOn, String formHcrOn, String currentStayAddress, String currentLocation, String visaNo, String visaExpOn, String passportExpOn, String passportIssuedOn, String passportNo, String isMilitary, String comingFrom, String numberOfTrip, String purposeOfJourney, String modeOfJourney, String companionPlace, String companionAddress, String companionCountry);
    }


    /**
     * Runs on each view creation: binds every field, points the static date views at this dialog's
     * views, connects the date pickers, then fetches the saved questionnaire to fill the form.
     */
    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_questionnaire, container, false);
        // ViewModelProviders.of(this) scopes both ViewModels to this dialog, so they live as long
        // as the dialog and not the activity.
        employeeViewModel = ViewModelProviders.of(this).get(EmployeeViewModel.class);
        frroBookingsViewModel = ViewModelProviders.of(this).get(FRROBookingsViewModel.class);
        father_name = view.findViewById(R.id.father_name);
        mother_name = view.findViewById(R.id.mother_name);
        spouse_name = view.findViewById(R.id.spouse_name);
        height = view.findViewById(R.id.height);
        relegion = view.findViewById(R.id.relegion);
        outind_address = view.findViewById(R.id.outind_address);
        outind_city = view.findViewById(R.id.outind_city);
        outind_country = view.findViewById(R.id.outind_country);
        ind_address = view.findViewById(R.id.ind_address);
        ind_country = view.findViewById(R.id.ind_country);
        ind_city = view.findViewById(R.id.ind_city);
        embarkation_place = view.findViewById(R.id.embarkation_place);
        embarkation_city = view.findViewById(R.id.embarkation_city);
        embarkation_country = view.findViewById(R.id.embarkation_country);
        // These assignments replace whatever the static date fields held, so the dialog that most
        // recently created its view receives every picked date.
        contract_expiry_date = view.findViewById(R.id.company_contract_expiry_date);
        form_expiry_date = view.findViewById(R.id.form_expiry_date);
        date_of_arrival = view.findViewById(R.id.date_of_arrival);
        visa_expiry_date = view.findViewById(R.id.visa_expiry_date);
        passport_issue_date = view.findViewById(R.id.passport_issue_date);
        passport_expiry_date = view.findViewById(R.id.passport_expiry_date);
        visa_number = view.findViewById(R.id.visa_no);
        current_location = view.findViewById(R.id.current_location);
        current_stay_address = view.findViewById(R.id.current_stay_address);
        lease_status = view.findViewById(R.id.lease_status);
        passport_no = view.findViewById(R.id.passport_no);
        disembarkation_place = view.findViewById(R.id.disembarkation_place);
        mode_of_journey = view.findViewById(R.id.mode_of_journey);
        trip_number = view.findViewById(R.id.trip_number);
        purpose_of_visit = view.findViewById(R.id.purpose_of_visit);
        radioButtonNo = view.findViewById(R.id.no);
        radioButtonYes = view.findViewById(R.id.yes);

        // This is the only view routed through this class's onClick, which checks for R.id.add_qes
        // before doing anything.
        addFrroQues = view.findViewById(R.id.add_qes);
        addFrroQues.setOnClickListener(this);

        // Each date field opens its own DatePickerFragment; the "start" argument names the static
        // TextView that onDateSet writes, and the value "start" itself selects the arrival date.
        // The picker is a static class with no reference to this dialog, so its result reaches the
        // form only through the static fields.
        date_of_arrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "start");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });

        // The argument value must equal one of the strings onDateSet tests, or the picked date is
        // dropped without effect.
        visa_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "visa_expiry_date");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
        passport_issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "passport_issue_date");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
        passport_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "passport_expiry_date");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
        form_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "form_expiry_date");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
        contract_expiry_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putString("start", "contract_expiry_date");
                datePickerFragment.setArguments(args);
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            }
        });
        // The access token and employee LiveData must already hold values, because their
        // getValue() results are used directly. Observing with the view lifecycle owner stops
        // updates after onDestroyView; each emission with a non-null employee list fills the form
        // from its first record and overwrites anything the user typed.
        frroBookingsViewModel.getEmployeeQues(employeeViewModel.getAccessToken().getValue(), employeeViewModel.getEmployee().getValue().empId).observe(getViewLifecycleOwner(), new Observer<AllFRROResponse>() {
            @Override
            public void onChanged(AllFRROResponse frroResponse) {
                if (frroResponse.getEmployee() != null)
                    setQuestionnaire(frroResponse.getEmployee().get(0));
            }
        });

        return view;
    }


    /**
     * Handles only the submit button. With every checked field filled, it builds UploadDocFragment
     * from the request data, the employee's ids and each field's text, then swaps it in; otherwise
     * it flags the empty fields.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_qes) {
            // Only exact emptiness is tested, so a field holding just spaces passes. The date
            // TextViews, filled by the picker or by setQuestionnaire, take part in the same test.
            if (!father_name.getText().toString().equals("") && !mother_name.getText().toString().equals("") && !spouse_name.getText().toString().equals("") && !height.getText().toString().equals("") && !relegion.getText().toString().equals("") && !outind_address.getText().toString().equals("") && !outind_city.getText().toString().equals("") && !outind_country.getText().toString().equals("") && !ind_address.getText().toString().equals("") && !ind_city.getText().toString().equals("") && !embarkation_place.getText().toString().equals("") && !embarkation_city.getText().toString().equals("") && !embarkation_country.getText().toString().equals("") && !date_of_arrival.getText().toString().equals("") && !disembarkation_place.getText().toString().equals("") && !mode_of_journey.getText().toString().equals("") && !trip_number.getText().toString().equals("") && !passport_no.getText().toString().equals("") && !passport_expiry_date.getText().toString().equals("") && !passport_issue_date.getText().toString().equals("") && !visa_number.getText().toString().equals("") && !visa_expiry_date.getText().toString().equals("") && !current_location.getText().toString().equals("") && !current_stay_address.getText().toString().equals("") && !form_expiry_date.getText().toString().equals("") && !lease_status.getText().toString().equals("") && !purpose_of_visit.getText().toString().equals("")) {

                // No is tested after Yes, so if both read checked the value is "no"; if neither is
                // checked, is_military keeps its previous value.
                if (radioButtonYes.isChecked()) {
                    is_military = "yes";
                }
                if (radioButtonNo.isChecked()) {
                    is_military = "no";
                }

                // All arguments are positional strings, so their order must match
                // UploadDocFragment's constructor exactly, and a swap still compiles. The
                // lists go in the order docId, docVal, docList.
                Fragment attach = new UploadDocFragment(employeeViewModel.getAccessToken().getValue(),employeeViewModel.getEmployee().getValue().admin_id,employeeViewModel.getEmployee().getValue().spoc_id,employeeViewModel.getEmployee().getValue().group_id,employeeViewModel.getEmployee().getValue().subgroup_id,city,requestType,employeeViewModel.getEmployee().getValue().empId,email,reason,username,passwd,"",docId,docVal,docList,father_name.getText().toString(),mother_name.getText().toString(),spouse_name.getText().toString(),height.getText().toString(),relegion.getText().toString(),outind_address.getText().toString(),outind_city.getText().toString(),outind_country.getText().toString(),ind_address.getText().toString(),ind_country.getText().toString(),ind_city.getText().toString(),embarkation_place.getText().toString(),embarkation_city.getText().toString(),embarkation_country.getText().toString(),date_of_arrival.getText().toString(),disembarkation_place.getText().toString(),mode_of_journey.getText().toString(),trip_number.getText().toString(),purpose_of_visit.getText().toString(),is_military,passport_no.getText().toString(),passport_issue_date.getText().toString(),passport_expiry_date.getText().toString(),visa_number.getText().toString(),visa_expiry_date.getText().toString(),current_location.getText().toString(),current_stay_address.getText().toString(),contract_expiry_date.getText().toString(),form_expiry_date.getText().toString(),lease_status.getText().toString());
                // getFragmentManager() is the manager this dialog was added to, so
                // R.id.add_frro_fragment must be a container view in that manager's host.
                // addToBackStack lets Back undo the replace.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.add_frro_fragment, attach);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                // Flags every empty field it checks with "Required", so all gaps show at once
                // instead of one per tap; onDateSet clears the error on a date field once a date
                // is picked.
                if (father_name.getText().toString().equals(""))
                    father_name.setError("Required");
                if (mother_name.getText().toString().equals(""))
                    mother_name.setError("Required");
                if (spouse_name.getText().toString().equals(""))
                    spouse_name.setError("Required");
                if (height.getText().toString().equals(""))
                    height.setError("Required");
                if (relegion.getText().toString().equals(""))
                    relegion.setError("Required");
                if (outind_address.getText().toString().equals(""))
                    outind_address.setError("Required");
                if (outind_city.getText().toString().equals(""))
                    outind_city.setError("Required");
                if (outind_country.getText().toString().equals(""))
                    outind_country.setError("Required");

                if (ind_city.getText().toString().equals(""))
                    ind_city.setError("Required");
                if (embarkation_place.getText().toString().equals(""))
                    embarkation_place.setError("Required");

                if (embarkation_city.getText().toString().equals(""))
                    embarkation_city.setError("Required");
                if (embarkation_country.getText().toString().equals(""))
                    embarkation_country.setError("Required");
                if (date_of_arrival.getText().toString().equals(""))
                    date_of_arrival.setError("Required");


                if (disembarkation_place.getText().toString().equals(""))
                    disembarkation_place.setError("Required");
                if (mode_of_journey.getText().toString().equals(""))
                    mode_of_journey.setError("Required");
                if (trip_number.getText().toString().equals(""))
                    trip_number.setError("Required");

                if (purpose_of_visit.getText().toString().equals(""))
                    purpose_of_visit.setError("Required");
                if (passport_no.getText().toString().equals(""))
                    passport_no.setError("Required");
                if (passport_expiry_date.getText().toString().equals(""))
                    passport_expiry_date.setError("Required");
                if (passport_issue_date.getText().toString().equals(""))
                    passport_issue_date.setError("Required");
                if (visa_number.getText().toString().equals(""))
                    visa_number.setError("Required");
                if (visa_expiry_date.getText().toString().equals(""))
                    visa_expiry_date.setError("Required");
                if (current_location.getText().toString().equals(""))
                    current_location.setError("Required");
                if (current_stay_address.getText().toString().equals(""))
                    current_stay_address.setError("Required");
                if (form_expiry_date.getText().toString().equals(""))
                    form_expiry_date.setError("Required");
                if (lease_status.getText().toString().equals(""))
                    lease_status.setError("Required");
                if (ind_address.getText().toString().equals(""))
                    ind_address.setError("Required");
                if (ind_country.getText().toString().equals(""))
                    ind_country.setError("Required");
                // Shown on every failed submit, together with the field errors.
                Toast.makeText(getContext(), "Check all fields", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * The cast is checked on each attach; if the host activity does not implement OnInputListener,
     * only the ClassCastException is logged and onInputListener keeps its earlier value.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            onInputListener = (OnInputListener) getActivity();
        } catch (ClassCastException e) {
            Log.e(TAG, "onAttach: " + e.getMessage());
        }

    }

    /**
     * Needs the public no-arg constructor so the framework can re-create it; its target field
     * travels in the "start" argument, which comes back with the arguments Bundle on re-creation.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        String id;

        public DatePickerFragment() {
        }

        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // id is read here, before the dialog can report a date, so onDateSet sees it set;
            // every caller in onCreateView supplies the arguments this line needs.
            id = getArguments().getString("start");
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, dayOfMonth);
            if (id.equals("start")) {
                // Each branch adds 1 to month itself; that holds only because the keys differ, so
                // at most one branch runs per pick.
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    date_of_arrival.setText(year + "/" + month + "/" + newday);

                } else {
                    date_of_arrival.setText(year + "/" + month + "/" + dayOfMonth);
                }
                date_of_arrival.setError(null);
            }
            if (id.equals("visa_expiry_date")) {
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    visa_expiry_date.setText(year + "/" + month + "/" + newday);

                } else {
                    visa_expiry_date.setText(year + "/" + month + "/" + dayOfMonth);
                }
                visa_expiry_date.setError(null);
            }
            if (id.equals("passport_issue_date")) {
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    passport_issue_date.setText(year + "/" + month + "/" + newday);

                } else {
                    passport_issue_date.setText(year + "/" + month + "/" + dayOfMonth);
                }
                passport_issue_date.setError(null);
            }
            if (id.equals("passport_expiry_date")) {
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    passport_expiry_date.setText(year + "/" + month + "/" + newday);

                } else {
                    passport_expiry_date.setText(year + "/" + month + "/" + dayOfMonth);
                }
                passport_expiry_date.setError(null);
            }
            if (id.equals("contract_expiry_date")) {
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    contract_expiry_date.setText(year + "/" + month + "/" + newday);

                } else {
                    contract_expiry_date.setText(year + "/" + month + "/" + dayOfMonth);
                }
                contract_expiry_date.setError(null);
            }
            if (id.equals("form_expiry_date")) {
                month = month + 1;
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_MONTH, 1);
                if (dayOfMonth < 10) {
                    String newday = "0" + Integer.toString(dayOfMonth);
                    form_expiry_date.setText(year + "/" + month + "/" + newday);

                } else {
                    form_expiry_date.setText(year + "/" + month + "/" + dayOfMonth);
                }
                form_expiry_date.setError(null);
            }

        }

    }
    /**
     * Copies a saved questionnaire into the form. Each date getter must return non-null because
     * equals is called on it; a date equal to "1970-01-01" is not copied, so that field keeps its
     * current text. Loaded dates keep the record's own text, while picked dates use the slash
     * format from onDateSet.
     */
    void setQuestionnaire(EmployeeQues ques){
        father_name.setText(ques.getFatherName());
        mother_name.setText(ques.getMotherName());
        spouse_name.setText(ques.getSpouseName());
        height.setText(ques.getHeight());
        relegion.setText(ques.getRelegion());
        height.setText(ques.getHeight());
        passport_no.setText(ques.getPassportNo());
        if(!ques.getPassportIssueDate().equals("1970-01-01"))
        passport_issue_date.setText(ques.getPassportIssueDate());
        if(!ques.getPassportExpiryDate().equals("1970-01-01"))

            passport_expiry_date.setText(ques.getPassportExpiryDate());
        visa_number.setText(ques.getVisaNumber());
        if(!ques.getVisaExpiryDate().equals("1970-01-01"))
        visa_expiry_date.setText(ques.getVisaExpiryDate());
        current_location.setText(ques.getCurrentLocation());
        current_stay_address.setText(ques.getCurrentStayAddress());
        if(!ques.getCompanyContractExpiryDate().equals("1970-01-01"))
        contract_expiry_date.setText(ques.getCompanyContractExpiryDate());
        if(!ques.getFormcExpiryDate().equals("1970-01-01"))
        form_expiry_date.setText(ques.getFormcExpiryDate());
        lease_status.setText(ques.getLeaseStatus());
        outind_address.setText(ques.getOutindAddress());
        outind_city.setText(ques.getOutindCity());
        outind_country.setText(ques.getOutindCountry());
        ind_address.setText(ques.getIndAddress());
        ind_city.setText(ques.getIndCity());
        ind_country.setText(ques.getIndCountry());
        embarkation_place.setText(ques.getEmbarkationPlace());
        embarkation_city.setText(ques.getEmbarkationCity());
        embarkation_country.setText(ques.getEmbarkationCountry());
        if(!ques.getDateOfArrival().equals("1970-01-01"))
        date_of_arrival.setText(ques.getDateOfArrival());
        disembarkation_place.setText(ques.getDisembarkationPlace());
        mode_of_journey.setText(ques.getModeOfJourney());
        purpose_of_visit.setText(ques.getPurposeOfVisit());
        trip_number.setText(ques.getTripNumber());
        // Only "yes" checks a button; any other value leaves both radio buttons as they were, and
        // getIsMilitary must not return null.
        if(ques.getIsMilitary().equals("yes"))
            radioButtonYes.setChecked(true);
    }
}
