/*
 * Builds the home screen in one of two modes, chosen by the FRRO flag in EmployeeViewModel: an
 * analytics dashboard of booking counts per travel mode, or an FRRO booking panel with a six-step
 * status tracker. onCreateView binds the views and observes the flag. Each flag value shows one
 * layout, hides the other and observes the matching ViewModel data, and those observers stop the
 * swipe-refresh spinner and fill the views. The isFRRO field records the chosen mode so that
 * onRefresh and the error Snackbar's retry repeat the request for that mode. All three ViewModels
 * are scoped to the host activity, and each request reads the current access token from
 * EmployeeViewModel.
 */
package com.selvozo.employee.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.AddFRROActivity;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;
import com.selvozo.employee.models.frro.FRROBookings;
import com.selvozo.employee.viewmodels.AnalyticsViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Registers itself as the pull-to-refresh listener in onCreateView, so onRefresh below runs when
 * the user swipes down on swipe_to_refresh.
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    TextView bookingId,frroStatus;
    View view;
    LinearLayout frroLay , nofrroLay;
    Button addFrro;
    EmployeeViewModel employeeViewModel;
    AnalyticsViewModel analyticsViewModel;
    FRROBookingsViewModel frroBookingsViewModel;
    ConstraintLayout addfrrolay;
    /**
     * True only while FRRO mode is shown, and set only by the flag observer. It starts false, so a
     * refresh before the first flag value takes the analytics branch.
     */
    boolean isFRRO = false;
    AutofitTextView total_text, tomorrow_text;

    /**
     * Each of the request_, upcoming_ and invoice_ groups holds one count per travel mode. They
     * are filled from the pendingApprovalBookings, upcomingBookings and pendingInvoice sections of
     * the first analytics response.
     */
    AutofitTextView request_taxi,request_bus,request_train,request_hotel,
            request_flight;

    AutofitTextView upcoming_taxi,upcoming_bus,upcoming_train,upcoming_hotel,
            upcoming_flight;

    AutofitTextView invoice_taxi,invoice_bus,invoice_train,invoice_hotel,
    invoice_flight;

    LinearLayout upcoming_taxi_layout, upcoming_bus_layout, upcoming_hotel_layout, upcoming_flight_layout,upcoming_train_layout;

    RelativeLayout relative_layout_main_holder_home_main;


    //dash
    TextView textcompleted,textsubmitted,textprocess,text_approved,textacnk,textorderunapproved;
    /**
     * Status tracker steps, in order: unapproved, approved, acnk, submitted, process, completed.
     * setDashboard paints each step view green and shows its matching Desk description.
     */
    View comp,submitted,approved,process,acnk,unapproved;
    /**
     * There are five dividers, one between each pair of neighbouring steps. Each divider is made
     * opaque together with the step after it, e.g. divunapproved with approved.
     */
    View divprocess,divsubmitted,divacnk,divapproved,divunapproved;
    TextView unapprovedDesk,approvedDesk,acnkDesk,submittedDesk,processDesk,compDesk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home_main, container, false);

        analyticsViewModel = ViewModelProviders.of(getActivity()).get(AnalyticsViewModel.class);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        frroBookingsViewModel = ViewModelProviders.of(getActivity()).get(FRROBookingsViewModel.class);
        // The token is read once with getValue rather than observed, so it must already be set in
        // the shared EmployeeViewModel when this view is created.
        analyticsViewModel.InitAnalyticsViewModel(employeeViewModel.getAccessToken().getValue());
        HomeActivity.getToolbar().setTitle(getString(R.string.selvozo_main_name));

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows from the start. It is cleared by whichever data or error observer
        // fires first.
        swipeRefreshLayout.setRefreshing(true);

        frroLay = view.findViewById(R.id.frroLay);
        nofrroLay = view.findViewById(R.id.nofrroLay);

        relative_layout_main_holder_home_main = view.findViewById(R.id.relative_layout_main_holder_home_main);

        total_text = view.findViewById(R.id.total_number);
        tomorrow_text = view.findViewById(R.id.trips_number);

        bookingId = view.findViewById(R.id.bookingId);
        frroStatus = view.findViewById(R.id.frro_status);
        addFrro = view.findViewById(R.id.addFrroBooking);

        request_taxi = view.findViewById(R.id.taxi_number);
        request_bus = view.findViewById(R.id.bus_number);
        request_train = view.findViewById(R.id.train_number);
        request_hotel = view.findViewById(R.id.hotel_number);
        request_flight = view.findViewById(R.id.flight_number);

        upcoming_taxi = view.findViewById(R.id.upcoming_taxi_number);
        upcoming_bus = view.findViewById(R.id.upcoming_bus_number);
        upcoming_train = view.findViewById(R.id.upcoming_train_number);
        upcoming_hotel = view.findViewById(R.id.upcoming_hotel_number);
        upcoming_flight = view.findViewById(R.id.upcoming_flight_number);

        invoice_taxi = view.findViewById(R.id.invoice_taxi_number);
        invoice_bus = view.findViewById(R.id.invoice_bus_number);
        invoice_train = view.findViewById(R.id.invoice_train_number);
        invoice_hotel = view.findViewById(R.id.invoice_hotel_number);
        invoice_flight = view.findViewById(R.id.invoice_flight_number);

        unapproved = view.findViewById(R.id.view_unapproved);
        comp = view.findViewById(R.id.view_completed);
        approved = view.findViewById(R.id.view_approved);
        acnk = view.findViewById(R.id.view_acnk);
        submitted = view.findViewById(R.id.view_submitted);
        process = view.findViewById(R.id.view_process);

        unapprovedDesk = view.findViewById(R.id.unapproved_desc);
        approvedDesk = view.findViewById(R.id.approved_desc);
        acnkDesk = view.findViewById(R.id.acnk_desc);
        submittedDesk = view.findViewById(R.id.submitted_desc);
        processDesk = view.findViewById(R.id.process_desc);
        compDesk = view.findViewById(R.id.completed_desc);

        divunapproved = view.findViewById(R.id.unapproved_divider);
        divapproved = view.findViewById(R.id.approved_divider);
        divacnk = view.findViewById(R.id.acnk_divider);
        divsubmitted = view.findViewById(R.id.submitted_divider);
        divprocess = view.findViewById(R.id.process_divider);

        addfrrolay = view.findViewById(R.id.addfrrolay);

        // The flag is compared with equals, so each emitted value is expected to be a non-null
        // String.
        employeeViewModel.getIsFRRO().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any value other than exactly "yes", for example "no" or "Yes", selects the
                // analytics dashboard. It hides all three FRRO layouts and shows the dashboard
                // holder.
                if(!s.equals("yes")) {
                    isFRRO = false;
                    addfrrolay.setVisibility(View.GONE);
                    frroLay.setVisibility(View.GONE);
                    nofrroLay.setVisibility(View.GONE);
                    relative_layout_main_holder_home_main.setVisibility(View.VISIBLE);

                    // The owner is the fragment's view, so this observer goes with the view.
                    analyticsViewModel.getLiveAnalyticsresponse().observe(getViewLifecycleOwner(), new Observer<List<AnalyticsResponse>>() {
                        @Override
                        public void onChanged(List<AnalyticsResponse> analyticsResponse) {
                            // The spinner is stopped on every emission, including null or empty
                            // lists, before any field is checked.
                            if(swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if(analyticsResponse != null) {
                                if (analyticsResponse.size() > 0) {
                                    // Only the first element of the list is used. The three
                                    // sections tested here are required: if any is null, no count
                                    // is updated and the views keep their previous text.
                                    // tomorrowBookings and pendingInvoice are optional and are
                                    // each checked separately below.
                                    if (analyticsResponse.get(0).pendingApprovalBookings != null && analyticsResponse.get(0).totalBookings != null && analyticsResponse.get(0).upcomingBookings != null) {
                                        total_text.setText(analyticsResponse.get(0).totalBookings.totalBookingsCount);
                                        if (analyticsResponse.get(0).tomorrowBookings != null)
                                            tomorrow_text.setText(analyticsResponse.get(0).tomorrowBookings.totalBookingsCount);


                                        request_taxi.setText(analyticsResponse.get(0).pendingApprovalBookings.taxiBookingsCount);
                                        request_bus.setText(analyticsResponse.get(0).pendingApprovalBookings.busBookingsCount);
                                        request_hotel.setText(analyticsResponse.get(0).pendingApprovalBookings.hotelBookingsCount);
                                        request_train.setText(analyticsResponse.get(0).pendingApprovalBookings.trainBookingsCount);
                                        request_flight.setText(analyticsResponse.get(0).pendingApprovalBookings.flightBookingsCount);

                                        upcoming_taxi.setText(analyticsResponse.get(0).upcomingBookings.taxiBookingsCount);
                                        upcoming_bus.setText(analyticsResponse.get(0).upcomingBookings.busBookingsCount);
                                        upcoming_hotel.setText(analyticsResponse.get(0).upcomingBookings.hotelBookingsCount);
                                        upcoming_train.setText(analyticsResponse.get(0).upcomingBookings.trainBookingsCount);
                                        upcoming_flight.setText(analyticsResponse.get(0).upcomingBookings.flightBookingsCount);

                                        if (analyticsResponse.get(0).pendingInvoice != null) {
                                            invoice_taxi.setText(analyticsResponse.get(0).pendingInvoice.taxiBookingsCount);
                                            invoice_bus.setText(analyticsResponse.get(0).pendingInvoice.busBookingsCount);
                                            invoice_hotel.setText(analyticsResponse.get(0).pendingInvoice.hotelBookingsCount);
                                            invoice_train.setText(analyticsResponse.get(0).pendingInvoice.trainBookingsCount);
                                            invoice_flight.setText(analyticsResponse.get(0).pendingInvoice.flightBookingsCount);
                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {
                    isFRRO = true;
                    addfrrolay.setVisibility(View.VISIBLE);
                    frroLay.setVisibility(View.VISIBLE);
                    nofrroLay.setVisibility(View.GONE);
                    relative_layout_main_holder_home_main.setVisibility(View.GONE);
                    // getFRROLiveData is called with the current token and its returned LiveData
                    // is observed. On every emission the observer reapplies the FRRO layout
                    // visibility, so a successful load after a connection error shows frroLay
                    // again and hides nofrroLay.
                    frroBookingsViewModel.getFRROLiveData(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<FRROBookings>>() {
                        @Override
                        public void onChanged(List<FRROBookings> frroBookings) {
                            relative_layout_main_holder_home_main.setVisibility(View.GONE);
                            frroLay.setVisibility(View.VISIBLE);
                            nofrroLay.setVisibility(View.GONE);
                            if(swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // Restores clickability that the connection-error observer turns off.
                            addFrro.setClickable(true);
                            // The last element of the list is taken as the booking to show. With
                            // three bookings, index 2 supplies the reference number and the
                            // status.
                            if(frroBookings.size() > 0) {
                                bookingId.setText(frroBookings.get(frroBookings.size() - 1).getReferenceNo());
                                String status = frroBookings.get(frroBookings.size() - 1).getTabStatus();
                                frroStatus.setText("Your booking status is "+status);
                                frroStatus.setTextColor(Color.GREEN);
                                // Each known status maps to a stage from 1 to 6 for setDashboard;
                                // for example, "submitted" gives 4, which lights the unapproved,
                                // approved, acknowledged and submitted steps. The checks are
                                // separate ifs, but at most one can match because the strings
                                // differ. A status matching none of them leaves the tracker
                                // untouched.
                                if(status.equals("unapproved")) {
                                    setDashboard(1);
                                }
                                if(status.equals("approved")) {
                                    setDashboard(2);
                                }
                                if(status.equals("acknowledged")) {
                                    setDashboard(3);
                                }
                                if(status.equals("submitted")){
                                    setDashboard(4);
                                }
                                if(status.equals("under-process")){
                                    setDashboard(5);
                                }
                                if(status.equals("completed")){
                                    setDashboard(6);
                                }
                            } else {
                                // An empty list shows a dash as the reference and "No Booking
                                // Yet". The text colour stays as last set, so it may still be
                                // green or red from an earlier emission.
                                bookingId.setText("-");
                                frroStatus.setText("No Booking Yet");
                            }

                        }
                    });

                    // A message exactly equal to "Connection Error" turns off the add button's
                    // clickability and tells the user to swipe to refresh. Any other message is
                    // shown as no bookings. Both cases swap frroLay for nofrroLay, and the data
                    // observer above swaps them back on its next emission.
                    frroBookingsViewModel.getConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if(swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if(s.equals("Connection Error")) {
                                nofrroLay.setVisibility(View.VISIBLE);
                                frroLay.setVisibility(View.GONE);
                                frroStatus.setText(s + "! Swipe to refresh");
                                frroStatus.setTextColor(Color.RED);
                                addFrro.setClickable(false);
                            } else {
                                bookingId.setText("-");
                                nofrroLay.setVisibility(View.VISIBLE);
                                frroLay.setVisibility(View.GONE);
                                frroStatus.setTextColor(Color.RED);
                                frroStatus.setText("No Booking Yet");
                            }
                        }
                    });

                    // Opens AddFRROActivity. The listener is attached only when FRRO mode is
                    // chosen, and its clickability is toggled by the error and data observers
                    // above.
                    addFrro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent( getContext() , AddFRROActivity.class);

                            startActivity(intent);
                        }
                    });


                }
            }
        });


        // Analytics errors are observed in both modes. Each message appears in a long Snackbar
        // whose "Try Again" action restarts the spinner and repeats the same mode-dependent
        // request that onRefresh makes.
        analyticsViewModel.getError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swipeRefreshLayout.setRefreshing(true);

                        if(!isFRRO) {
                            analyticsViewModel.refreshAnalyticsData(employeeViewModel.getAccessToken().getValue());
                        } else {
                            frroBookingsViewModel.getFRROLiveData(employeeViewModel.getAccessToken().getValue());
                        }
                    }
                }).show();
            }
        });

        return view;
    }

    // Highlights every FRRO status step up to and including the given stage (1..6).
    void setDashboard(int stage) {
        // The step labels are looked up in the inflated view on each call rather than once in
        // onCreateView.
        textcompleted = view.findViewById(R.id.textcompleted);
        textprocess = view.findViewById(R.id.textprocess);
        textsubmitted = view.findViewById(R.id.textsubmitted);
        textacnk = view.findViewById(R.id.textacnk);
        text_approved = view.findViewById(R.id.text_approved);
        textorderunapproved = view.findViewById(R.id.textorderunapproved);

        // The thresholds are cumulative and only turn steps on. For example, stage 3 passes the
        // first three checks, lighting unapproved, approved and acknowledged plus the two dividers
        // leading to them. A stage of 0 or less changes nothing, and any stage above 6 acts like
        // 6.
        if (stage > 0)
        {
            textorderunapproved.setTextColor(getResources().getColor(R.color.colorText));
            unapproved.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            unapprovedDesk.setVisibility(View.VISIBLE);
        }

        if (stage > 1)
        {
            text_approved.setTextColor(getResources().getColor(R.color.colorText));
            divunapproved.setAlpha(1f);
            approved.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            approvedDesk.setVisibility(View.VISIBLE);
        }


        if (stage  > 2)
        {
            textacnk.setTextColor(getResources().getColor(R.color.colorText));
            divapproved.setAlpha(1f);
            acnk.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            acnkDesk.setVisibility(View.VISIBLE);
        }

        if (stage > 3)
        {
            textsubmitted.setTextColor(getResources().getColor(R.color.colorText));
            divacnk.setAlpha(1f);
            submitted.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            submittedDesk.setVisibility(View.VISIBLE);
        }

        if (stage > 4)
        {
            textprocess.setTextColor(getResources().getColor(R.color.colorText));
            divsubmitted.setAlpha(1f);
            process.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            processDesk.setVisibility(View.VISIBLE);
        }

        if (stage > 5)
        {
            textcompleted.setTextColor(getResources().getColor(R.color.colorText));
            divprocess.setAlpha(1f);
            comp.setBackgroundColor(getResources().getColor(R.color.bg_green_text_color));
            compDesk.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Runs when the SwipeRefreshLayout is pulled and reads the latest token for the request. In
     * analytics mode the result returns through the getLiveAnalyticsresponse observer. In FRRO
     * mode getFRROLiveData is called again and its return value is not kept here.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);

        if(!isFRRO) {
            analyticsViewModel.refreshAnalyticsData(employeeViewModel.getAccessToken().getValue());
        } else {
            frroBookingsViewModel.getFRROLiveData(employeeViewModel.getAccessToken().getValue());
        }

    }
}
