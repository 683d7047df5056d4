/*
 * Shows the details of one bus booking, whose id comes from the fragment arguments under
 * "bookingId". onCreateView binds the views, hides the details container and observes the view
 * model's detail response. Each response is stored in busBooking and copied into the views by
 * setData, which also hides the progress bar and reveals the layout. An error only hides the
 * progress bar and shows a snackbar, so the details stay hidden. onClick dials the SPOC or
 * operator number taken from the filled-in views, or opens the ticket link from busBooking.
 */
package com.selvozo.employee.fragments.busbookingfragments;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.models.busbookingdetailsmodels.BusBookingDetail;
import com.selvozo.employee.models.busbookingdetailsmodels.ViewBusBookingApiResponse;
import com.selvozo.employee.viewmodels.BusBookingsViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

public class BusBookingDetailsFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "BusBookingDetails";

    EmployeeViewModel employeeViewModel;
    View view;
    BusBookingsViewModel busBookingsViewModel;

    /**
     * Set only by the detail observer. The download-ticket branch of onClick reads it, so it
     * depends on a response having arrived first.
     */
    BusBookingDetail busBooking ;

    TextView bookingReferenceNo, pickupLocation, dropLocation, bookingDate,
            pickupDateTime, status, assessmentCode, assessmentCity, reasonForCancel,
            spocName, spocContactNumber, spocEmail, operatorName, operatorContactNo, ticketNo, pnrNo, seatNo,
            busType, downloadTicket;
    ProgressBar progressBar;

    RelativeLayout busBookingLay;
    LinearLayout busDetailslay;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is kept in a field because the error observer anchors its snackbar on it.
        view = inflater.inflate(R.layout.details_layout_bus, container, false);
        busBookingsViewModel = ViewModelProviders.of(getActivity()).get(BusBookingsViewModel.class);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);

        bookingReferenceNo = view.findViewById(R.id.booking_id);
        pickupLocation = view.findViewById(R.id.pickup_location);
        dropLocation = view.findViewById(R.id.drop_location);
        bookingDate = view.findViewById(R.id.booking_date);
        pickupDateTime = view.findViewById(R.id.pick_up_date_time);
        status = view.findViewById(R.id.status);
        assessmentCode = view.findViewById(R.id.assessment_code);
        assessmentCity = view.findViewById(R.id.assessment_city);
        reasonForCancel = view.findViewById(R.id.booking_reason);
        spocName = view.findViewById(R.id.spoc_name);
        spocContactNumber = view.findViewById(R.id.spoc_contact);
        spocEmail = view.findViewById(R.id.spoc_Email);
        operatorName = view.findViewById(R.id.operator_name);
        operatorContactNo = view.findViewById(R.id.operator_contact);
        ticketNo = view.findViewById(R.id.ticket_no);
        pnrNo = view.findViewById(R.id.pnr_no);
        seatNo = view.findViewById(R.id.seat_no);
        busType = view.findViewById(R.id.bus_type);
        downloadTicket = view.findViewById(R.id.download_ticket);
        progressBar = view.findViewById(R.id.progressBar);
        busBookingLay = view.findViewById(R.id.busBookingDetailsLay);
        busDetailslay = view.findViewById(R.id.BusDetails);

        //details layout stays hidden until the booking is loaded
        busBookingLay.setVisibility(View.GONE);

        downloadTicket.setOnClickListener(this);
        spocContactNumber.setOnClickListener(this);
        operatorContactNo.setOnClickListener(this);

        // Expects arguments holding a "bookingId" string, plus the current token value, at the
        // moment the view is created.
        busBookingsViewModel.getBusBookingDetails(employeeViewModel.getAccessToken().getValue(),
                getArguments().getString("bookingId"))
                .observe(getViewLifecycleOwner(), new Observer<ViewBusBookingApiResponse>() {
                    @Override
                    public void onChanged(ViewBusBookingApiResponse response) {
                        // Assumes a response whose inner response object is present; the extracted
                        // detail replaces any earlier one before the views are refilled.
                        busBooking = response.getResponse().getBookingDetail();

                        setData();
                    }
                });

        //incase of error in data transfer
        busBookingsViewModel.getBusBookingError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the spinner is hidden; busBookingLay stays GONE, so after an error the user
                // sees just the snackbar.
                progressBar.setVisibility(View.GONE);
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });

        Bundle bundle = getArguments();

        return  view;
    }

    @Override
    public void onClick(View v) {

        // The SPOC and operator numbers share one branch, and the clicked view's id picks which
        // number to dial.
        switch (v.getId()){

            case R.id.spoc_contact:
            case R.id.operator_contact:

                String phoneNo;

                // The number is read back from the displayed text, so it is whatever setData
                // wrote, or the layout's default text if no data has loaded.
                if(v.getId() == R.id.spoc_contact)
                    phoneNo = spocContactNumber.getText().toString();
                else
                    phoneNo = operatorContactNo.getText().toString();

                // An empty number shows a snackbar instead of opening the dialer.
                if(phoneNo == null || phoneNo.length() == 0)
                    Snackbar.make(v, "Phone No not available", Snackbar.LENGTH_LONG).show();
                else
                if(phoneNo.startsWith("+91") || phoneNo.startsWith("0"))
                {
                    Log.d("clicled phone no", phoneNo);
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is involved.
                    Intent intent_pin = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNo));
                    startActivity(intent_pin);
                }
                else
                {
                    Log.d("clicled phone no", "+91"+phoneNo);
                    Intent intent_pin = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91"+phoneNo));
                    startActivity(intent_pin);
                }

                break;



            case R.id.download_ticket:
            // A null ticket, or one of length 0 or 1, counts as unavailable and shows a toast.
            if(busBooking.ticket == null || busBooking.ticket.length() <= 1)
            {
                Toast.makeText(getActivity(), "Bus Ticket Not Available", Toast.LENGTH_LONG).show();
            }
            else
            {
                // The ticket string is parsed as a URI and handed to any app that can view it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(busBooking.ticket));
                startActivity(intent);
            }
            break;
        }

    }

    /**
     * Copies the stored booking into the views, then hides the progress bar and reveals the
     * details container as the last steps.
     */
    void setData(){
        bookingReferenceNo.setText(busBooking.referenceNo);
        pickupLocation.setText(busBooking.pickupCity);
        dropLocation.setText(busBooking.dropLocation);
        bookingDate.setText(busBooking.bookingDatetime);
        pickupDateTime.setText(busBooking.dateOfJourney);
        status.setText(busBooking.status);
        assessmentCode.setText(busBooking.assessmentCode);
        assessmentCity.setText(busBooking.assessmentCity);
        reasonForCancel.setText(busBooking.reasonOfBooking);
        spocName.setText(busBooking.userName);
        spocEmail.setText(busBooking.userEmail);
        spocContactNumber.setText(busBooking.userContact);


        // Operator, ticket, PNR, seat and bus type are filled only when isAssign is exactly "1".
        // Otherwise the bus-details section and the download link are hidden and their fields keep
        // the layout's defaults.
        if(busBooking.isAssign.equals("1")){
            operatorName.setText(busBooking.operatorName);
            operatorContactNo.setText(busBooking.operatorContact);
            ticketNo.setText(busBooking.ticketNumber);
            pnrNo.setText(busBooking.getPnrNumber());
            seatNo.setText(busBooking.getSeatNumber());
            busType.setText(busBooking.getBusTypeAllocated());
        }else{
            busDetailslay.setVisibility(View.GONE);
            downloadTicket.setVisibility(View.GONE);
        }


        // Done last so the container becomes visible only after every field has been set.
        progressBar.setVisibility(View.GONE);
        busBookingLay.setVisibility(View.VISIBLE);

    }
}
