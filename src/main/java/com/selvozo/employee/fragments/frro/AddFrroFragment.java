/*
 * Collects the fields of an FRRO request and passes them to the next step. City and request-type
 * names load from activity-scoped view models into searchable spinners. Picking a request type
 * fetches its rules text and its list of required document names. Each name list holds a
 * placeholder at index 0 and runs parallel to an id list, so the selected position finds the
 * matching id. The next button checks every field, then swaps in AddQuestionnaireDialog with the
 * chosen ids, the text fields, the document names and the employee id.
 */
package com.selvozo.employee.fragments.frro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.models.allcitiesmodel.City;
import com.selvozo.employee.models.frro.FRRODoc;
import com.selvozo.employee.models.frro.FRRORequestType;
import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.viewmodels.AllCitiesViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the next button itself through onClick, which reads the spinner positions and text
 * fields set up in onCreateView.
 */
public class AddFrroFragment extends Fragment implements View.OnClickListener {

    View view;
    Button nextBtn;
    AlertDialog.Builder builder, dialog, finelDialog;
    AllCitiesViewModel allCitiesViewModel;
    ArrayList<String> docId, docVal;
    FRROBookingsViewModel frroBookingsViewModel;
    ProgressDialog progressDialog, uploadDialog;
    /**
     * Each name list and its id list (cityList/cityidList, requestTypeList/requestTypeidList) must
     * be cleared and filled together so that one index refers to the same entry in both.
     */
    ArrayList<String> docList, cityList, cityidList, requestTypeList, requestTypeidList;
    ArrayAdapter<String> adapter, cityAdapter, requestTypeAdapter;
    SearchableSpinner city, requestType;
    EmployeeViewModel employeeViewModel;
    EditText username, email, reason, passwd;
    Activity activity;
    TextView rules;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_add_frro, container, false);
        nextBtn = view.findViewById(R.id.next_button);
        nextBtn.setOnClickListener(this);
        // This builder only gets an ok button that dismisses the shown dialog.
        builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(getActivity());
        finelDialog = new AlertDialog.Builder(getActivity());
        docId = new ArrayList<>();
        docVal = new ArrayList<>();
        username = view.findViewById(R.id.user_name);
        passwd = view.findViewById(R.id.userpass);


        // The cities progress dialog is shown before any observer is attached and is dismissed in
        // the city observer, even when no cities come back.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Getting Cities");
        progressDialog.show();
        docList = new ArrayList<>();
        cityList = new ArrayList<>();
        cityidList = new ArrayList<>();
        cityAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_lay, cityList);
        requestTypeList = new ArrayList<>();
        requestTypeidList = new ArrayList<>();
        requestTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_lay, requestTypeList);
        docList.add("Select Document Type");
        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_lay, docList);
        email = view.findViewById(R.id.req_email);
        reason = view.findViewById(R.id.booking_reason);
        rules = view.findViewById(R.id.rules);
        requestType = view.findViewById(R.id.requestType);
        city = view.findViewById(R.id.city);


        // ViewModelProviders.of(getActivity()) scopes these view models to the host activity, so
        // other fragments of that activity share the same instances and data.
        allCitiesViewModel = ViewModelProviders.of(getActivity()).get(AllCitiesViewModel.class);
        frroBookingsViewModel = ViewModelProviders.of(getActivity()).get(FRROBookingsViewModel.class);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        allCitiesViewModel.getCitiesLiveData(employeeViewModel.getAccessToken().getValue(), "Selvozo");


        // Index 0 of each list is a placeholder entry, so real items start at position 1
        cityList.add(new String("Select City"));
        cityidList.add(new String("Select City"));
        city.setAdapter(cityAdapter);
        allCitiesViewModel.getCitiesLiveData(employeeViewModel.getAccessToken().getValue(),
                "Selvozo").observe(getViewLifecycleOwner(), new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> cities) {
                // A null or empty result leaves the lists untouched, so the spinner keeps only
                // "Select City" or whatever an earlier emission put there.
                if (cities!=null&&cities.size()>0){
                    cityList.clear();
                    cityidList.clear();
                    cityList.add(new String("Select City"));
                    cityidList.add(new String("Select City"));
                    for (int i=0;i<cities.size();i++){
                        cityList.add(cities.get(i).name);
                        cityidList.add(cities.get(i).id);
                    }
                    cityAdapter.notifyDataSetChanged();
                }
                progressDialog.dismiss();
                progressDialog.setCancelable(false);
            }
        });

        requestTypeList.add(new String("Select Request Type"));
        requestTypeidList.add(new String("Select Request Type"));
        requestType.setAdapter(requestTypeAdapter);
        frroBookingsViewModel.getFrroReqType(employeeViewModel.getAccessToken().getValue())
                .observe(getViewLifecycleOwner(), new Observer<List<FRRORequestType>>() {
                    @Override
                    public void onChanged(List<FRRORequestType> frroRequestTypes) {
                        // Same rebuild as for cities, with the placeholder put back first so real
                        // request types still start at position 1.
                        if (frroRequestTypes!=null&&frroRequestTypes.size()>0){
                            requestTypeList.clear();
                            requestTypeidList.clear();
                            requestTypeList.add(new String("Select Request Type"));
                            requestTypeidList.add(new String("Select Request Type"));
                            for (int i=0;i<frroRequestTypes.size();i++){
                                requestTypeList.add(frroRequestTypes.get(i).getName());
                                requestTypeidList.add(frroRequestTypes.get(i).getId());
                            }
                            requestTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });
        requestType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so nothing is fetched for it. For position 2,
                // requestTypeidList.get(2) is sent to both the rule request and the
                // required-document request.
                if (requestType.getSelectedItemPosition() != 0) {
                    progressDialog.setMessage("Getting Rules");
                    progressDialog.show();
                    frroBookingsViewModel.getRule(employeeViewModel.getAccessToken().getValue(),
                            requestTypeidList.get(requestType.getSelectedItemPosition())
                    );
                    frroBookingsViewModel.getFRROReqDoc(employeeViewModel.getAccessToken().getValue(),
                            requestTypeidList.get(requestType.getSelectedItemPosition()));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The rule text shows up here and not from getRule directly, and the progress dialog
        // opened on selection closes here.
        frroBookingsViewModel.getRuleDisplay().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String rule) {
                // The first fromHtml turns the rule into plain text with its entities decoded. The
                // second parses that text as HTML again. Joining the result to a String calls
                // toString, so rules shows plain text with no styling.
                rules.setText("Rules : " + "\n" + Html.fromHtml(Html.fromHtml(rule).toString()));
                rules.setBackground(getResources().getDrawable(R.drawable.border));
                rules.setPadding(5,5,5,5);
                progressDialog.dismiss();
            }
        });
        // On a rule error only the progress dialog is closed, and rules keeps its previous text.
        frroBookingsViewModel.getRuleError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String rule) {
                progressDialog.dismiss();
            }
        });
        frroBookingsViewModel.getFRROReqDoc().observe(getViewLifecycleOwner(), new Observer<List<FRRODoc>>() {
            @Override
            public void onChanged(List<FRRODoc> docs) {
                // docList is the same list object later handed to AddQuestionnaireDialog, so it
                // carries the names for the most recent request type. A null or empty reply keeps
                // the earlier names.
                if (docs != null && docs.size() > 0) {
                    docList.clear();
                    docList.add("Select Document Type");
                    for (int i = 0; i < docs.size(); i++) {
                        docList.add(docs.get(i).getDocumentName());
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_button:
                // A field counts as missing only when it is exactly empty; text made only of
                // spaces passes. Each missing field gets its own error, so several can be flagged
                // at once.
                if (requestType.getSelectedItemPosition() == 0 || city.getSelectedItemPosition() == 0 ||
                        email.getText().toString().equals("") || username.getText().toString().equals("")||
                        passwd.getText().toString().equals("")||reason.getText().toString().equals("")){
                    // The spinner error goes on the selected row view cast to TextView, so the
                    // spinner_lay row must be a TextView or this cast throws.
                    if (requestType.getSelectedItemPosition() == 0 )
                        ((TextView)requestType.getSelectedView()).setError("Required");
                    if (city.getSelectedItemPosition() == 0 )
                        ((TextView)city.getSelectedView()).setError("Required");
                    if (email.getText().toString().equals("") )
                        email.setError("Require");
                    if (username.getText().toString().equals(""))
                        username.setError("Require");
                    if (passwd.getText().toString().equals(""))
                        passwd.setError("Require");
                    if (reason.getText().toString().equals(""))
                        reason.setError("Require");
                }else {
                    // Ids come from the id lists at the selected positions, for example city
                    // position 3 sends cityidList.get(3). The employee LiveData must already hold
                    // a value, because empId is read from getValue() directly.
                    AddQuestionnaireDialog questionnaireDialog = new AddQuestionnaireDialog(
                            requestTypeidList.get(requestType.getSelectedItemPosition()), cityidList.get(city.getSelectedItemPosition()),
                            email.getText().toString(), username.getText().toString(), passwd.getText().toString(), reason.getText().toString(),
                            docList, docId, docVal, employeeViewModel.getEmployee().getValue().empId
                    );
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // Replaces the fragment in the add_frro_fragment container. Adding the step to
                    // the back stack means the back button returns to this form.
                    transaction.replace(R.id.add_frro_fragment, questionnaireDialog);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
        }
    }
}
