/*
 * Shows the details of one train booking, identified by the "bookingId" fragment argument,
 * together with the SPOC contact of the logged-in employee. The activity-scoped
 * TrainBookingsViewModel supplies the booking and a separate error stream. While loading, the main
 * layout is hidden and the progress bar is shown; setData fills the views, reveals the layout and
 * hides the bar whenever a booking arrives. Clicks on the download link open the ticket URL, and
 * clicks on the SPOC number open the dialer with +91 added when needed.
 */
package com.selvozo.employee.fragments.trainbookingfragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.models.trainbookingdetailsmodel.TrainBookingDetail;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TrainBookingsViewModel;

public class TrainBookingDetailsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "TrainBookingDetails";
    EmployeeViewModel employeeViewModel;
    TrainBookingsViewModel trainBookingsViewModel;
    /**
     * Latest booking from the details observer; setData and the download click both read it, so it
     * is null until the first result.
     */
    TrainBookingDetail trainBooking;
    RelativeLayout trainLayout;
    LinearLayout trainDetailsLayout;
    ProgressBar progressBar;
    TextView bookingReferenceNo, fromCity, toCity, preferredTrain, coachTypeRequested, assessmentCity, boardingPointRequested, assessmentCode;
    TextView requestedJourneyDate, bookingDate, reasonForBooking, spocName, spocContactNo, spocEmail;
    TextView pnrNo, trainName, trainNumber, boardingPoint, coachType, seatNo, boardingDate;
    TextView dowmloadTicket;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.details_layout_train, container, false);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        trainBookingsViewModel = ViewModelProviders.of(getActivity()).get(TrainBookingsViewModel.class);
        trainLayout = view.findViewById(R.id.trainDetailsLayout);
        trainDetailsLayout = view.findViewById(R.id.ticket_lay);
        progressBar = view.findViewById(R.id.progressBar);


        // booking Requested Details initialization

        bookingReferenceNo = view.findViewById(R.id.booking_id);
        fromCity = view.findViewById(R.id.from_city);
        toCity = view.findViewById(R.id.to_city);
        bookingDate = view.findViewById(R.id.booking_date);
        boardingPointRequested = view.findViewById(R.id.requested_boarding_point);
        preferredTrain = view.findViewById(R.id.preferred_train);
        coachTypeRequested = view.findViewById(R.id.coach_type);
        requestedJourneyDate = view.findViewById(R.id.pick_up_date_time);
        assessmentCode = view.findViewById(R.id.assessment_code);
        assessmentCity = view.findViewById(R.id.assessment_city);
        reasonForBooking = view.findViewById(R.id.booking_reason);


        //Spoc Details initialization

        spocContactNo = view.findViewById(R.id.spoc_contact);
        spocName = view.findViewById(R.id.spoc_name);
        spocEmail = view.findViewById(R.id.spoc_Email);


        //assigned detail
        pnrNo = view.findViewById(R.id.pnr_no);
        trainName = view.findViewById(R.id.train_name);
        trainNumber = view.findViewById(R.id.train_number);
        boardingPoint = view.findViewById(R.id.boarding_point);
        bookingDate = view.findViewById(R.id.booking_date);
        coachType = view.findViewById(R.id.coach_type_assigned);
        seatNo = view.findViewById(R.id.seat_no);
        boardingDate = view.findViewById(R.id.boarding_date);
        dowmloadTicket = view.findViewById(R.id.download_ticket);

        // Kept hidden until setData runs so the user never sees empty fields.
        trainLayout.setVisibility(View.GONE);
        dowmloadTicket.setOnClickListener(this);
        spocContactNo.setOnClickListener(this);
        // getArguments() must be non-null here; a missing "bookingId" key falls back to "n". Each
        // emitted detail replaces trainBooking and redraws every field.
        trainBookingsViewModel.getTrainBookingDetails(employeeViewModel.getAccessToken().getValue(), getArguments().getString("bookingId", "n")).observe(getViewLifecycleOwner(), new Observer<TrainBookingDetail>() {
            @Override
            public void onChanged(TrainBookingDetail trainBookingDetail) {
                trainBooking = trainBookingDetail;
                setData();
            }
        });

        trainBookingsViewModel.getTrainDetailsError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An error hides the progress bar but leaves the details layout hidden, so only
                // the snackbar is shown.
                progressBar.setVisibility(View.GONE);
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });


        return view;
    }

    /**
     * Requires trainBooking to be set and the employee LiveData to hold an employee with SPOC
     * details.
     */
    void setData(){

        bookingReferenceNo.setText(trainBooking.referenceNo);
        fromCity.setText(trainBooking.fromCity);
        toCity.setText(trainBooking.toCity);
        bookingDate.setText(trainBooking.bookingDatetime);
        boardingPointRequested.setText(trainBooking.boardingPoint);
        preferredTrain.setText(trainBooking.preferredTrains);
        // The three coach priorities are joined with single spaces, so values SL, 3A and 2A read
        // "SL 3A 2A".
        coachTypeRequested.setText(trainBooking.coachTypePriority1 + " " + trainBooking.coachTypePriority2 + " " + trainBooking.coachTypePriority3);
        requestedJourneyDate.setText(trainBooking.dateOfJourney);
        assessmentCode.setText(trainBooking.assessmentCode);
        assessmentCity.setText(trainBooking.assessmentCity);
        reasonForBooking.setText(trainBooking.reasonOfBooking);


        //Spoc Details initialization

        spocName.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocName);
        spocEmail.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocEmail);
        spocContactNo.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocContact);


        // Only an isAssign of "1" fills the assigned ticket section; any other value hides that
        // section and the download link.
        if (trainBooking.isAssign.equals("1")) {
            pnrNo.setText(trainBooking.pnrNumber);
            trainNumber.setText(trainBooking.trainNumber);
            trainName.setText(trainBooking.trainName);
            boardingPoint.setText(trainBooking.boardingPointSelvozo);
            boardingDate.setText(trainBooking.pickupDatetimeSelvozo);
            coachType.setText(trainBooking.coachTypeAllocated);
            seatNo.setText(trainBooking.seatNumber);
        } else {
            trainDetailsLayout.setVisibility(View.GONE);
            dowmloadTicket.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        trainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String phoneNo = "";

        switch (id){
            case R.id.download_ticket:
                // A ticket string of 0 or 1 characters counts as missing. Longer strings are
                // parsed as a URI and opened by whichever app handles ACTION_VIEW.
                if(trainBooking.ticket != null && trainBooking.ticket.length() > 1){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(trainBooking.ticket)));
                }else{
                    Snackbar.make(view,"Train Ticket Not Available",Snackbar.LENGTH_LONG).show();
                }
                // Returns so the phone-number handling below runs only for the SPOC contact view.
                return;

            case R.id.spoc_contact:
                // Uses the number as displayed, which setData copied from the SPOC details.
                phoneNo = spocContactNo.getText().toString();
        }

        // Only the download link and the SPOC number have this listener, so an empty phoneNo here
        // means the SPOC number text was empty.
        if(phoneNo == null || phoneNo.length() == 0){
            Snackbar.make(view,"Phone No not available",Snackbar.LENGTH_LONG).show();

        }else if(phoneNo.startsWith("+91") || phoneNo.startsWith("0")){
            // Numbers already starting with +91 or 0 are dialed as they are; ACTION_DIAL only
            // opens the dialer and does not place the call.
            Log.d("clicled phone no",phoneNo);
            startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNo)));
        }
        else {
            // Any other number gets +91 in front, so 9876543210 becomes tel:+919876543210.
            Log.d("clicled phone no","+91"+phoneNo);
            startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:+91"+phoneNo)));
        }
    }

}
