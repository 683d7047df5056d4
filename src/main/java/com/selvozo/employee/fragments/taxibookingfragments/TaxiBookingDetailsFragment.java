/*
 * Shows the details of one taxi booking, dials the contact numbers shown on it and sends the
 * employee's feedback. The booking id and status come from the fragment arguments "bookingId" and
 * "booking_status". Every section stays hidden behind a progress bar until the detail LiveData
 * delivers a non-null value. setData then fills the views and reveals each section whose data is
 * present. The feedback button opens FeedbackDialog, which calls back sendfeedback. That method
 * shows the text at once, posts it through the view model, and on the first send only registers
 * observers for the server reply and for connection errors. The token and employee come from the
 * activity-scoped EmployeeViewModel, while TaxiBookingsViewModel is scoped to this fragment.
 */
package com.selvozo.employee.fragments.taxibookingfragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.dialog.FeedbackDialog;
import com.selvozo.employee.models.feedbackmodel.AddFeedbackResponse;
import com.selvozo.employee.models.taxidetailsmodels.TaxiBookingDetail;
import com.selvozo.employee.utility.GsonStringConvertor;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TaxiBookingsViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as the click listener for the two contact numbers and the feedback button, and as the
 * callback target of FeedbackDialog.
 */
public class TaxiBookingDetailsFragment extends Fragment implements View.OnClickListener, FeedbackDialog.SendBookingFeedbackInterface {

    TextView bookingReferenceNo, tourType, pickupLocation, bookingDate, pickupDateTime, status, assessmentCode, assessmentCity, reasonForCancel,
            spocName, spocContactNumber, spocEmail, driverName, driverContactNumber, taxiModelName, taxiRegNo, addedFeedback,feedbackDate;

    FloatingActionButton feedbackButton;

    ProgressBar progressBar;

    LinearLayout basicDetailsLayout;
    LinearLayout spocDetailsLayout;
    LinearLayout taxiDetailsLayout;
    LinearLayout driverDetailsLayout;
    LinearLayout feedbackLayout;

    EmployeeViewModel employeeViewModel;
    TaxiBookingsViewModel taxiBookingsViewModel;

    TaxiBookingDetail taxiBookingDetails;

    Bundle args;

    private static final String TAG = "TaxiBookingDetails";

    View view;
    /**
     * Becomes true once the feedback observers have been registered, so repeated sends do not add
     * more observers.
     */
    boolean feedbackObserved;
    /**
     * Holds the most recent feedback text so that the retry action in the error snackbar resends
     * the latest text.
     */
    String lastFeedback;

    public TaxiBookingDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Scoped to this fragment rather than the activity, so each details screen gets its own
        // instance and does not share detail or feedback state with the list screens.
        taxiBookingsViewModel = ViewModelProviders.of(this).get(TaxiBookingsViewModel.class);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);

        view = inflater.inflate(R.layout.details_layout_taxi, container, false);

        bookingReferenceNo = view.findViewById(R.id.booking_id);
        tourType = view.findViewById(R.id.tour_type);
        pickupLocation = view.findViewById(R.id.pickup_location);
        bookingDate = view.findViewById(R.id.booking_date);
        pickupDateTime = view.findViewById(R.id.pick_up_date_time);
        status = view.findViewById(R.id.status);
        assessmentCode = view.findViewById(R.id.assessment_code);
        assessmentCity = view.findViewById(R.id.assessment_city);
        reasonForCancel = view.findViewById(R.id.booking_reason);
        spocName = view.findViewById(R.id.spoc_name);
        spocContactNumber = view.findViewById(R.id.spoc_contact);
        spocEmail = view.findViewById(R.id.spoc_Email);
        driverName = view.findViewById(R.id.driver_name);
        driverContactNumber = view.findViewById(R.id.driver_contact);
        taxiModelName = view.findViewById(R.id.taxi_model_name);
        taxiRegNo = view.findViewById(R.id.taxi_reg_no);
        feedbackButton = view.findViewById(R.id.fab);
        addedFeedback=view.findViewById(R.id.added_feedback);
        feedbackDate=view.findViewById(R.id.added_feedback_date);

        feedbackLayout = view.findViewById(R.id.feedback_msg_lay);

        progressBar = view.findViewById(R.id.progressBar_bookingDetails);

        basicDetailsLayout=view.findViewById(R.id.basicDetails);
        spocDetailsLayout=view.findViewById(R.id.spoc_Details);
        driverDetailsLayout=view.findViewById(R.id.driver_Details);
        taxiDetailsLayout=view.findViewById(R.id.taxi_Details);


        spocContactNumber.setOnClickListener(this);
        driverContactNumber.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);

        // Starting state: only the spinner shows. setData always reveals the basic and contact
        // sections, reveals the driver and taxi sections only when their fields are present, and
        // reveals feedback only for completed bookings.
        progressBar.setVisibility(View.VISIBLE);
        basicDetailsLayout.setVisibility(View.GONE);
        spocDetailsLayout.setVisibility(View.GONE);
        driverDetailsLayout.setVisibility(View.GONE);
        taxiDetailsLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        feedbackButton.setVisibility(View.GONE);

        // The arguments must carry both keys: "bookingId" is used for the request below, and
        // "booking_status" is used later in setData.
        args = getArguments();

        taxiBookingsViewModel.getTaxiBookingDetails(employeeViewModel.getAccessToken().getValue(), args.getString("bookingId")).observe(getViewLifecycleOwner(), new Observer<TaxiBookingDetail>() {
            @Override
            public void onChanged(TaxiBookingDetail taxiBookingDetail) {
                progressBar.setVisibility(View.GONE);
                // A null detail only hides the spinner, so every section stays hidden.
                if (taxiBookingDetail != null) {
                    Log.d(TAG, GsonStringConvertor.gsonToString(taxiBookingDetail));
                    taxiBookingDetails = taxiBookingDetail;
                    setData();
                }
            }
        });

        // The error text s is not shown; every failure shows the same generic message and offers
        // no retry.
        taxiBookingsViewModel.getTaxidetailsConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.GONE);
                Snackbar.make(view,"Connection Error",Snackbar.LENGTH_LONG).show();
            }
        });

        return view;
    }

    void setData() {
        bookingReferenceNo.setText(taxiBookingDetails.getReferenceNo());
        tourType.setText(taxiBookingDetails.getTourType());
        pickupLocation.setText(taxiBookingDetails.getPickupLocation());
        bookingDate.setText(taxiBookingDetails.getBookingDate());
        pickupDateTime.setText(taxiBookingDetails.getPickupDatetime());
        status.setText(taxiBookingDetails.getStatus());
        assessmentCode.setText(taxiBookingDetails.getAssCode());
        assessmentCity.setText(taxiBookingDetails.getAssessmentCity());
        reasonForCancel.setText(taxiBookingDetails.getReasonBooking());

        basicDetailsLayout.setVisibility(View.VISIBLE);
        spocName.setText(taxiBookingDetails.getUserName());
        spocEmail.setText(taxiBookingDetails.getUserEmail());
        spocContactNumber.setText(taxiBookingDetails.getUserContact());
        spocDetailsLayout.setVisibility(View.VISIBLE);

        // Both values are needed: a driver name with a null contact keeps the whole driver section
        // hidden, and the taxi section below follows the same rule.
        if (taxiBookingDetails.getDriverContact() != null && taxiBookingDetails.getDriverName() != null) {
            driverName.setText(taxiBookingDetails.getDriverName());
            driverContactNumber.setText(taxiBookingDetails.getDriverContact());
            driverDetailsLayout.setVisibility(View.VISIBLE);
        }

        if (taxiBookingDetails.getTaxiRegNo() != null && taxiBookingDetails.getTaxiModelName() != null) {
            taxiModelName.setText(taxiBookingDetails.getTaxiModelName());
            taxiRegNo.setText(taxiBookingDetails.getTaxiRegNo());
            taxiDetailsLayout.setVisibility(View.VISIBLE);
        }

        // The comparison is exact and case-sensitive, so only the status text "completed" shows
        // the feedback button and panel.
        if (args.getString("booking_status").equals("completed")) {
            feedbackButton.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }


        // Scans every person on the booking for the current employee's entry with a non-empty
        // comment date. A later match overwrites an earlier one. Stored feedback is drawn in
        // black, in contrast with the light gray used for text just sent from this screen.
        for (int i = 0; i < taxiBookingDetails.getPeople().size(); ++i) {

            Log.d("EmployeeId", employeeViewModel.getEmployee().getValue().empId + " " + employeeViewModel.getEmployee().getValue().employeeId);
            if (taxiBookingDetails.getPeople().get(i).getPeopleCid().equals(employeeViewModel.getEmployee().getValue().employeeId) && taxiBookingDetails.getPeople().get(i).getCommentDate().length() > 0) {

                feedbackDate.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_black));

                addedFeedback.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_black));
                addedFeedback.setText("\"" + taxiBookingDetails.getPeople().get(i).getComment() + "\"");
                feedbackDate.setText("\""+taxiBookingDetails.getPeople().get(i).getCommentDate()+"\"");
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the id of the clicked view; the ids match the three views given this
        // listener in onCreateView.
        switch (view.getId()) {
            case R.id.spoc_contact:
                String spocContactNum = spocContactNumber.getText().toString();
                // The number is read back from the TextView, so it is empty when setData never
                // filled that field.
                if (spocContactNum == null || spocContactNum.length() == 0) {
                    Snackbar.make(view, "Phone No not available", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // A number that already starts with +91 or 0 is dialled as is; any other number
                // gets +91 in front, for example "12345" becomes "tel:+9112345". ACTION_DIAL only
                // opens the dialer and does not place the call.
                if (spocContactNum.startsWith("+91") || spocContactNum.startsWith("0")) {
                    Log.d("clicled phone no", spocContactNum);
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + spocContactNum)));
                } else {
                    Log.d("clicled phone no", "+91" + spocContactNum);
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + spocContactNum)));
                }
                break;


            case R.id.driver_contact:

                String driverNum = driverContactNumber.getText().toString();
                // Same empty check and prefix rule as the contact number above, applied to the
                // driver's number.
                if (driverNum == null || driverNum.length() == 0) {
                    Snackbar.make(view, "Phone No not available", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (driverNum.startsWith("+91") || driverNum.startsWith("0")) {
                    Log.d("clicled phone no", driverNum);
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverNum)));
                } else {
                    Log.d("clicled phone no", "+91" + driverNum);
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + driverNum)));
                }
                break;


            case R.id.fab:

                // The dialog sends the entered text back through sendfeedback on the interface set
                // here.
                FeedbackDialog dialog = new FeedbackDialog();
                dialog.setSendBookingInterface(this);
                dialog.show(getActivity().getSupportFragmentManager(), "Dialog");
                break;
        }

    }

    @Override
    public void sendfeedback(final String feedback) {

        Log.d("receivedFeedback", feedback + "hello");

        Bundle args = new Bundle();
        Calendar c = Calendar.getInstance();
        // The timestamp uses local device time and the default locale, in the form day, short
        // month name, four-digit year and 24-hour time. It is only displayed and is not sent with
        // the feedback.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        String datetime = dateformat.format(c.getTime());

        // The text shows immediately in light gray, before the server has answered; stored
        // feedback loaded by setData is drawn in black.
        addedFeedback.setText("\"" + feedback + "\"");
        feedbackDate.setText(datetime);
        feedbackDate.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_light_gray));
        addedFeedback.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_light_gray));
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackLayout.requestFocus();

        lastFeedback = feedback;
        // The token and booking id are read at send time, so this requires that the details have
        // loaded and taxiBookingDetails is not null.
        LiveData<AddFeedbackResponse> sent = taxiBookingsViewModel.addFeedback(employeeViewModel.getAccessToken().getValue(), taxiBookingDetails.getId(), feedback);
        // The observers are registered on the first send only; later sends report through them,
        // so an earlier answer is not shown again.
        if (feedbackObserved)
            return;
        feedbackObserved = true;
        // These observers use the fragment lifecycle rather than the view lifecycle, so they stay
        // registered for the life of the fragment.
        sent.observe(this, new Observer<AddFeedbackResponse>() {
            @Override
            public void onChanged(AddFeedbackResponse addFeedbackResponse) {
                if (addFeedbackResponse != null) {
                    Snackbar.make(view, addFeedbackResponse.message, Snackbar.LENGTH_LONG).show();
                    // After a non-null reply, the details are requested again from the view model.
                    taxiBookingsViewModel.getTaxiBookingDetails(employeeViewModel.getAccessToken().getValue(), taxiBookingDetails.getId());
                }
            }
        });
        taxiBookingsViewModel.addFeedbackConnectionError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Snackbar.make(view, "Connection Error", Snackbar.LENGTH_LONG).setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry resends the latest feedback text.
                        taxiBookingsViewModel.addFeedback(employeeViewModel.getAccessToken().getValue(), taxiBookingDetails.getId(), lastFeedback);
                    }
                }).show();
            }
        });

    }
}
