/*
 * Shows the details of one plane booking, looked up by the "bookingId" fragment argument.
 * onCreateView binds every view, shows only the progress bar, then asks the fragment-scoped
 * PlaneBookingsViewModel for the booking using the access token held by the activity-scoped
 * EmployeeViewModel. The first non-null booking is stored in planeBookingDetails and setData
 * copies it into the views, together with the SPOC details of the current employee. Connection
 * errors appear as a Snackbar. onClick reads the same stored booking to open the ticket link, and
 * reads the displayed SPOC number to open the dialer.
 */
package com.selvozo.employee.fragments.PlaneBookingsFragment;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.models.planebookingdetaismodel.PlaneBookingDetail;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.PlaneBookingsViewModel;

public class PlaneBookingDetailsFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "PlaneBookingDetails";
    /**
     * Scoped to the host activity, so it is shared with the activity. It supplies the access token
     * for the request and the employee whose SPOC details are shown.
     */
    EmployeeViewModel employeeViewModel;
    /**
     * Scoped to this fragment, so its booking and error LiveData belong to this screen alone.
     */
    PlaneBookingsViewModel planeBookingsViewModel;
    /**
     * Stays null until the observer receives a non-null booking; setData and the ticket clicks in
     * onClick read it from here.
     */
    PlaneBookingDetail planeBookingDetails;


    View view;
    /**
     * Holds the fragment arguments; they must include a "bookingId" string, which is logged and
     * sent with the request.
     */
    Bundle args;


    /**
     * Header fields and SPOC fields filled by setData; ticketUrl is only made clickable, and
     * setData never sets its text.
     */
    TextView
            bookingReferenceNo,
            from_city,
            tripType,
            flightType,
            departureDate,
            bookingDate,
            toCity,
            assessmentCode,
            reasonForBooking,
            preferredPlane,
            spocName,
            spocContactNo,
            spocContactEmail,
            ticketUrl;


    /**
     * Four fixed slots of flight-leg fields, where slot n shows the leg at list index n-1;
     * downloadTicket is a click target for the ticket link.
     */
    TextView
            flightNo1,
            flightName1,
            pnrNo1,
            departureDatetime1,
            arrivalDatetime1,
            fromCity1,
            toCity1,
            flightNo2,
            flightName2,
            pnrNo2,
            departureDatetime2,
            arrivalDatetime2,
            fromCity2,
            toCity2,
            flightNo3,
            flightName3,
            pnrNo3,
            departureDatetime3,
            arrivalDatetime3,
            fromCity3,
            toCity3,
            flightNo4,
            flightName4,
            pnrNo4,
            departureDatetime4,
            arrivalDatetime4,
            fromCity4,
            toCity4,
            downloadTicket;

    /**
     * Each stop_lay wraps one flight slot and starts hidden; setData reveals one per leg present.
     * downLoadTicketLay is shown only once data arrives.
     */
    LinearLayout stop_lay1, stop_lay2, stop_lay3, stop_lay4, downLoadTicketLay;

    ProgressBar progressBar;
    /**
     * Content sections kept hidden until a booking is loaded, so no empty fields are shown while
     * the progress bar runs.
     */
    LinearLayout basicDetailsLayout, spocDetailsLayout, flightLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.details_layout_plane, container, false);
        // getActivity() as the scope means this fragment reads the token and employee that the
        // activity and other fragments already loaded.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        planeBookingsViewModel = ViewModelProviders.of(this).get(PlaneBookingsViewModel.class);

        bookingReferenceNo = view.findViewById(R.id.booking_id);
        from_city = view.findViewById(R.id.from_city);
        departureDate = view.findViewById(R.id.departure_date);
        tripType = view.findViewById(R.id.trip_type);
        toCity = view.findViewById(R.id.to_city);
        flightType = view.findViewById(R.id.flight_type);
        bookingDate = view.findViewById(R.id.booking_date);
        assessmentCode = view.findViewById(R.id.assessment_code);
        reasonForBooking = view.findViewById(R.id.booking_reason);
        spocName = view.findViewById(R.id.spoc_name);
        spocContactNo = view.findViewById(R.id.spoc_contact);
        spocContactEmail = view.findViewById(R.id.spoc_Email);

        flightNo1 = view.findViewById(R.id.flight_no1);
        flightName1 = view.findViewById(R.id.flight_name1);
        pnrNo1 = view.findViewById(R.id.pnr_no1);
        departureDatetime1 = view.findViewById(R.id.departure_datetime1);
        arrivalDatetime1 = view.findViewById(R.id.arrival_datetime1);
        fromCity1 = view.findViewById(R.id.from_city1);
        toCity1 = view.findViewById(R.id.to_city1);

        flightNo2 = view.findViewById(R.id.flight_no2);
        flightName2 = view.findViewById(R.id.flight_name2);
        pnrNo2 = view.findViewById(R.id.pnr_no2);
        departureDatetime2 = view.findViewById(R.id.departure_datetime2);
        arrivalDatetime2 = view.findViewById(R.id.arrival_datetime2);
        fromCity2 = view.findViewById(R.id.from_city2);
        toCity2 = view.findViewById(R.id.to_city2);

        flightNo3 = view.findViewById(R.id.flight_no3);
        flightName3 = view.findViewById(R.id.flight_name3);
        pnrNo3 = view.findViewById(R.id.pnr_no3);
        departureDatetime3 = view.findViewById(R.id.departure_datetime3);
        arrivalDatetime3 = view.findViewById(R.id.arrival_datetime3);
        fromCity3 = view.findViewById(R.id.from_city3);
        toCity3 = view.findViewById(R.id.to_city3);

        flightNo4 = view.findViewById(R.id.flight_no4);
        flightName4 = view.findViewById(R.id.flight_name4);
        pnrNo4 = view.findViewById(R.id.pnr_no4);
        departureDatetime4 = view.findViewById(R.id.departure_datetime4);
        arrivalDatetime4 = view.findViewById(R.id.arrival_datetime4);
        fromCity4 = view.findViewById(R.id.from_city4);
        toCity4 = view.findViewById(R.id.to_city4);

        downLoadTicketLay = view.findViewById(R.id.download_ticket_lay);

        progressBar = view.findViewById(R.id.progressBar_bookingDetails);
        basicDetailsLayout = view.findViewById(R.id.basicDetails);
        spocDetailsLayout = view.findViewById(R.id.spoc_Details);
        flightLayout = view.findViewById(R.id.flight_lay);

        stop_lay1 = view.findViewById(R.id.stop_lay1);
        stop_lay2 = view.findViewById(R.id.stop_lay2);
        stop_lay3 = view.findViewById(R.id.stop_lay3);
        stop_lay4 = view.findViewById(R.id.stop_lay4);

        downloadTicket=view.findViewById(R.id.download_ticket);
        ticketUrl=view.findViewById(R.id.ticket_url);
        // All three clickable views route to this fragment's onClick, which tells them apart by
        // view id.
        downloadTicket.setOnClickListener(this);
        ticketUrl.setOnClickListener(this);
        spocContactNo.setOnClickListener(this);


        // Initial loading state, with only the progress bar visible; setData later reveals the
        // sections.
        progressBar.setVisibility(View.VISIBLE);
        basicDetailsLayout.setVisibility(View.GONE);
        spocDetailsLayout.setVisibility(View.GONE);
        flightLayout.setVisibility(View.GONE);
        stop_lay1.setVisibility(View.GONE);
        stop_lay2.setVisibility(View.GONE);
        stop_lay3.setVisibility(View.GONE);
        stop_lay4.setVisibility(View.GONE);
        downLoadTicketLay.setVisibility(View.GONE);

        args = this.getArguments();
        Log.d("BoolingId", args.getString("bookingId"));
        // The token is read once with getValue() at this moment and is not observed, so it must
        // already be set. The observer is bound to the view lifecycle, so emissions stop reaching
        // it once the view is destroyed.
        planeBookingsViewModel.getPlaneBooking(employeeViewModel.getAccessToken().getValue(), args.getString("bookingId")).observe(getViewLifecycleOwner(), new Observer<PlaneBookingDetail>() {
            @Override
            public void onChanged(PlaneBookingDetail planeBookingDetail) {
                // The progress bar is hidden on every emission, including null. A null booking
                // leaves all sections hidden, and any error message comes from the separate error
                // observer.
                progressBar.setVisibility(View.GONE);
                if (planeBookingDetail != null) {
                    planeBookingDetails = planeBookingDetail;
                    setData();
                }
            }
        });

        // Shows each non-null connection error message as a long Snackbar on the fragment's root
        // view.
        planeBookingsViewModel.getPlaneBookingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null)
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });

        return view;
    }

    /**
     * Reveals the basic, SPOC and download sections and fills them. The SPOC values come from the
     * employee's current value, so the employee must already be loaded in EmployeeViewModel.
     */
    void setData() {
        basicDetailsLayout.setVisibility(View.VISIBLE);
        spocDetailsLayout.setVisibility(View.VISIBLE);
        downLoadTicketLay.setVisibility(View.VISIBLE);
        bookingReferenceNo.setText(planeBookingDetails.referenceNo);
        from_city.setText(planeBookingDetails.fromCity);
        departureDate.setText(planeBookingDetails.departureDate);
        tripType.setText(planeBookingDetails.tripType);
        toCity.setText(planeBookingDetails.toCity);
        flightType.setText(planeBookingDetails.flightType);
        bookingDate.setText(planeBookingDetails.bookingDatetime);
        assessmentCode.setText(planeBookingDetails.assessmentCode);
        reasonForBooking.setText(planeBookingDetails.reasonOfBooking);
        spocName.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocName);
        spocContactEmail.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocEmail);
        spocContactNo.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocContact);

        // The flight section is only shown when the booking has at least one leg; with an empty
        // list it stays hidden.
        if (planeBookingDetails.getFlights().size() != 0) {

            flightLayout.setVisibility(View.VISIBLE);
            // Maps each list index to its fixed slot; indices past 3 match no branch, so at most
            // four legs are shown. For example, with 2 legs only stop_lay1 and stop_lay2 become
            // visible and slots 3 and 4 stay hidden.
            for (int i = 0; i < planeBookingDetails.getFlights().size(); i++) {

                if (i == 0) {
                    stop_lay1.setVisibility(View.VISIBLE);
                    fromCity1.setText(planeBookingDetails.getFlights().get(i).getFromCity());
                    toCity1.setText(planeBookingDetails.getFlights().get(i).getToCity());
                    flightNo1.setText(planeBookingDetails.getFlights().get(i).getFlightNo());
                    flightName1.setText(planeBookingDetails.getFlights().get(i).getFlightName());
                    pnrNo1.setText(planeBookingDetails.getFlights().get(i).getPnrNo());
                    departureDatetime1.setText(planeBookingDetails.getFlights().get(i).getDepartureDatetime());
                    arrivalDatetime1.setText(planeBookingDetails.getFlights().get(i).getArrivalDatetime());
                }
                if (i == 1) {
                    stop_lay2.setVisibility(View.VISIBLE);
                    fromCity2.setText(planeBookingDetails.getFlights().get(i).getFromCity());
                    toCity2.setText(planeBookingDetails.getFlights().get(i).getToCity());
                    flightNo2.setText(planeBookingDetails.getFlights().get(i).getFlightNo());
                    flightName2.setText(planeBookingDetails.getFlights().get(i).getFlightName());
                    pnrNo2.setText(planeBookingDetails.getFlights().get(i).getPnrNo());
                    departureDatetime2.setText(planeBookingDetails.getFlights().get(i).getDepartureDatetime());
                    arrivalDatetime2.setText(planeBookingDetails.getFlights().get(i).getArrivalDatetime());
                }
                if (i == 2) {
                    stop_lay3.setVisibility(View.VISIBLE);
                    fromCity3.setText(planeBookingDetails.getFlights().get(i).getFromCity());
                    toCity3.setText(planeBookingDetails.getFlights().get(i).getToCity());
                    flightNo3.setText(planeBookingDetails.getFlights().get(i).getFlightNo());
                    flightName3.setText(planeBookingDetails.getFlights().get(i).getFlightName());
                    pnrNo3.setText(planeBookingDetails.getFlights().get(i).getPnrNo());
                    departureDatetime3.setText(planeBookingDetails.getFlights().get(i).getDepartureDatetime());
                    arrivalDatetime3.setText(planeBookingDetails.getFlights().get(i).getArrivalDatetime());
                }
                if (i == 3) {
                    stop_lay4.setVisibility(View.VISIBLE);
                    fromCity4.setText(planeBookingDetails.getFlights().get(i).getFromCity());
                    toCity4.setText(planeBookingDetails.getFlights().get(i).getToCity());
                    flightNo4.setText(planeBookingDetails.getFlights().get(i).getFlightNo());
                    flightName4.setText(planeBookingDetails.getFlights().get(i).getFlightName());
                    pnrNo4.setText(planeBookingDetails.getFlights().get(i).getPnrNo());
                    departureDatetime4.setText(planeBookingDetails.getFlights().get(i).getDepartureDatetime());
                    arrivalDatetime4.setText(planeBookingDetails.getFlights().get(i).getArrivalDatetime());
                }
            }
        }

    }

    /**
     * Both ticket views behave the same way; the SPOC contact view opens the phone dialer.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.download_ticket:
                // The ticket value is cast to String and parsed as a URI. ACTION_VIEW lets
                // whichever installed app handles that URI open it, and a null ticket shows a
                // Toast instead.
                if (planeBookingDetails.getTicket() != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) planeBookingDetails.getTicket())));
                else
                    Toast.makeText(getActivity(), "Plane Ticket is Not Available", Toast.LENGTH_LONG).show();
                break;

            // Same behaviour as download_ticket, so the two views can be changed independently in
            // the layout without losing the action.
            case R.id.ticket_url:
                if (planeBookingDetails.getTicket() != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) planeBookingDetails.getTicket())));
                else
                    Toast.makeText(getActivity(), "Plane Ticket is Not Available", Toast.LENGTH_LONG).show();
                break;

            case R.id.spoc_contact:
                // The number is taken from the displayed text that setData copied from the SPOC
                // details, not from the model, so it is empty until data is shown.
                String phoneNo=spocContactNo.getText().toString();
                if (phoneNo != null && phoneNo.length() > 0) {
                    // numbers without a "+91" or "0" prefix are dialled with "+91"
                    if (phoneNo.startsWith("+91") || phoneNo.startsWith("0")) {
                        Log.d("clicled phone no", phoneNo);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to start the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo)));
                    } else {
                        // For example, "9876543210" is dialled as "tel:+919876543210", while
                        // "+919876543210" or "09876543210" would go through unchanged in the
                        // branch above.
                        Log.d("clicled phone no", "+91" + phoneNo);
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+91" + phoneNo)));

                    }
                } else {
                    // An empty number, for example before the booking loads or when the SPOC has
                    // no contact, gives a Snackbar anchored to the clicked view instead of opening
                    // the dialer.
                    Snackbar.make(v, "Phone No not available", Snackbar.LENGTH_LONG).show();
                }
                break;
        }

    }
}
