/*
 * Shows one hotel booking in detail, looked up by the "bookingId" argument, and lets the employee
 * open the voucher, dial the coordinator or the hotel, and send feedback. onCreateView binds the
 * views, hides every section behind a progress bar and observes the booking LiveData; each
 * non-null booking goes to setData, which fills the fields from the booking and from the employee
 * held in the activity-scoped EmployeeViewModel, then reveals only the sections that apply. Clicks
 * go through onClick, and the feedback button opens a FeedbackDialog that calls back into
 * sendfeedback, which shows the message at once and posts it through HotelBookingsViewModel. The
 * fragment reads both the "bookingId" and "booking_status" arguments, so it must be created with
 * both.
 */
package com.selvozo.employee.fragments.hotelbookingfragments;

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
import com.selvozo.employee.models.hotelbookingdetaismodel.HotelBookingDetail;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.HotelBookingsViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as the click listener for four views and as the FeedbackDialog callback, so both kinds of
 * event work on the same fields set up in onCreateView.
 */
public class HotelBookingDetailsFragment extends Fragment implements View.OnClickListener ,FeedbackDialog.SendBookingFeedbackInterface {

    private final static String TAG = "HotelBookingDetails";

    View view ;
    /**
     * Set on the first sendfeedback call and never cleared, so the feedback observers are attached
     * at most once per fragment instance.
     */
    boolean feedbackObserved;

    TextView bookingReferenceNo ;
    TextView city ;
    TextView checkInDate ;
    TextView checkOutDate ;
    TextView roomType ;
    TextView roomOccupancy ;
    TextView bookingDate ;
    TextView assessmentCode ;
    TextView reasonForBooking ;
    TextView nearbyLocation ;
    TextView spocName ;
    TextView spocContactNo ;
    TextView spocContactEmail ;
    TextView preferredHotel ;

    TextView roomNo ;
    TextView voucherNo ;
    TextView assignedRoomType ;
    TextView hotelContact ;
    TextView hotelAddress ;

    TextView downloadTicket ;
    TextView hotelName ;
    /**
     * Null until the booking LiveData delivers a non-null value; the download and feedback
     * controls stay hidden until setData runs, which keeps their click paths from reading it
     * before then.
     */
    HotelBookingDetail hotelBookingDetails ;

    LinearLayout downLoadTicketLay ;
    TextView feedbackDate ;
    TextView addedFeedback ;
    LinearLayout feedbackLayout;
    LinearLayout basicDetailsLayout ;
    LinearLayout spocDetailsLayout ;
    LinearLayout ticketLayout ;
    ProgressBar progressBar ;

    FloatingActionButton feedbackButton ;


    /**
     * Kept from onCreateView so that setData can read "booking_status" later.
     */
    Bundle args ;

    /**
     * Scoped to this fragment, so each details screen gets its own instance, while
     * employeeViewModel is scoped to the activity and supplies the shared access token and
     * employee record.
     */
    HotelBookingsViewModel hotelBookingsViewModel ;
    EmployeeViewModel employeeViewModel ;
    /**
     * Sets up the loading state before subscribing, so no section shows half-filled while the
     * request runs.
     */
    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.details_layout_hotel,container,false);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        hotelBookingsViewModel = ViewModelProviders.of(this).get(HotelBookingsViewModel.class);


        bookingReferenceNo = view.findViewById(R.id.booking_id);
        city = view.findViewById(R.id.city);
        checkInDate = view.findViewById(R.id.check_in_date);
        checkOutDate = view.findViewById(R.id.check_out_date);
        roomType = view.findViewById(R.id.room_type);
        roomOccupancy = view.findViewById(R.id.occupancy_type);
        bookingDate = view.findViewById(R.id.booking_date);
        assessmentCode = view.findViewById(R.id.assessment_code);
        reasonForBooking = view.findViewById(R.id.booking_reason);
        nearbyLocation = view.findViewById(R.id.nearbyLocation);


        spocName = view.findViewById(R.id.spoc_name);
        spocContactNo = view.findViewById(R.id.spoc_contact);
        spocContactEmail = view.findViewById(R.id.spoc_Email);


        roomNo = view.findViewById(R.id.room_no);
        voucherNo = view.findViewById(R.id.voucher_no);
        assignedRoomType = view.findViewById(R.id.room_type_assigned);
        hotelContact = view.findViewById(R.id.hotel_contact);
        hotelAddress = view.findViewById(R.id.hotel_address);
        hotelName = view.findViewById(R.id.hotel_name);
        downLoadTicketLay = view.findViewById(R.id.download_ticket_lay);

        feedbackButton = view.findViewById(R.id.fab);
        addedFeedback = view.findViewById(R.id.added_feedback);
        feedbackDate = view.findViewById(R.id.added_feedback_date);
        feedbackLayout = view.findViewById(R.id.feedback_msg_lay);
        progressBar = view.findViewById(R.id.progressBar_bookingDetails);


        basicDetailsLayout = view.findViewById(R.id.basicDetails);
        spocDetailsLayout = view.findViewById(R.id.spoc_Details);
        ticketLayout = view.findViewById(R.id.hotel_ticket_lay);

        downloadTicket = view.findViewById(R.id.download_ticket);

        downloadTicket.setOnClickListener(this);
        spocContactNo.setOnClickListener(this);
        hotelContact.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);





        // Voucher sections start hidden and are revealed in setData only when the booking has a
        // voucher.
        ticketLayout.setVisibility(View.GONE);
        downLoadTicketLay.setVisibility(View.GONE);

        /* Loading Screen */
        progressBar.setVisibility(View.VISIBLE);
        // Every content section and the feedback button stay hidden until setData runs, so a
        // request that never yields a booking leaves only the progress state and any error
        // Snackbar.
        basicDetailsLayout.setVisibility(View.GONE);
        spocDetailsLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        feedbackButton.setVisibility(View.GONE);

        // Both "bookingId" here and "booking_status" in setData are expected in the arguments.
        args = getArguments();

        Log.d("BoolingId",args.getString("bookingId"));

       // Uses the access token's current value, so the token must already be loaded in the
       // activity-scoped view model; observers bound to getViewLifecycleOwner are dropped when
       // this view is destroyed.
       hotelBookingsViewModel.getHotelBooking(employeeViewModel.getAccessToken().getValue(),args.getString("bookingId"))
                .observe(getViewLifecycleOwner(), new Observer<HotelBookingDetail>() {
                    @Override
                    public void onChanged(final HotelBookingDetail bookingDetail) {
                        // The spinner hides on any emission, null included, but the sections
                        // appear only for a non-null booking.
                        progressBar.setVisibility(View.GONE);
                        if (bookingDetail != null){
                                hotelBookingDetails = bookingDetail;
                                setData();
                            }
                        }



                });

       // Connection errors are shown only as a Snackbar; the visibility of the sections is left to
       // the booking observer.
       hotelBookingsViewModel.getHotelBookingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
           @Override
           public void onChanged(String s) {
               if (s != null) {
                   Snackbar.make(view,s,Snackbar.LENGTH_LONG).show();
               }
           }
       });

        return  view;
    }

    /**
     * Copies the booking into the views and decides which optional sections appear; it can run
     * more than once, and each run overwrites the fields with the latest booking.
     */
    void setData(){
        basicDetailsLayout.setVisibility(View.VISIBLE);
        spocDetailsLayout.setVisibility(View.VISIBLE);


        bookingReferenceNo.setText(hotelBookingDetails.referenceNo);
        city.setText(hotelBookingDetails.city);
        checkInDate.setText(hotelBookingDetails.arrivalDatetime);
        checkOutDate.setText(hotelBookingDetails.depDatetime);
        roomType.setText(hotelBookingDetails.roomTypeName);
        roomOccupancy.setText(hotelBookingDetails.roomOccupancy);
        bookingDate.setText(hotelBookingDetails.bookingDate);
        assessmentCode.setText(hotelBookingDetails.assCode);
        reasonForBooking.setText(hotelBookingDetails.reasonBooking);
        nearbyLocation.setText(hotelBookingDetails.getNearbyLocation());


        // Coordinator details come from the logged-in employee's record, not from the booking, so
        // getEmployee must already hold a value.
        spocName.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocName);
        spocContactEmail.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocEmail);
        spocContactNo.setText(employeeViewModel.getEmployee().getValue().spocDetails.spocContact);




        // With a voucher present, the assigned room type replaces the requested one in roomType,
        // and the hotel and voucher sections become visible.
        if (hotelBookingDetails.getVoucher() != null) {
            roomNo.setText(hotelBookingDetails.roomNo);
            voucherNo.setText(hotelBookingDetails.voucherNumber);
            assignedRoomType.setText(hotelBookingDetails.assignedRoomType);
            hotelContact.setText(hotelBookingDetails.hotelContact);
            roomType.setText(hotelBookingDetails.getAssignedRoomType());
            hotelAddress.setText(hotelBookingDetails.assignedHotelAddress);
            hotelName.setText(hotelBookingDetails.assignedHotel);



                /* Vouchers */
            ticketLayout.setVisibility(View.VISIBLE);
            downLoadTicketLay.setVisibility(View.VISIBLE);
        }


        // Feedback is offered only when "booking_status" is exactly "completed"; any other value
        // keeps both the button and the feedback area hidden.
        if (args.getString("booking_status").equals("completed")){
            feedbackButton.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }

        // Scans every traveller and shows the stored comment of the one whose id matches the
        // employee's employeeId, provided both comment and date are non-empty; if several entries
        // match, the last one wins. Black text marks feedback loaded from the booking, in contrast
        // to the gray used in sendfeedback.
        for (int i = 0 ;i <hotelBookingDetails.getPeople().size();i++){
            Log.d("EmployeeId", employeeViewModel.getEmployee().getValue().empId + " " + employeeViewModel.getEmployee().getValue().employeeId);
            if (hotelBookingDetails.getPeople().get(i).getPeopleCid().equals(employeeViewModel.getEmployee().getValue().employeeId) && hotelBookingDetails.getPeople().get(i).getComment().length() > 0 && hotelBookingDetails.getPeople().get(i).getCommentDate().length() > 0){
                feedbackDate.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_black));
                addedFeedback.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_black));
                addedFeedback.setText("\"" + hotelBookingDetails.getPeople().get(i).getComment() + "\"");
                feedbackDate.setText("\"" + hotelBookingDetails.getPeople().get(i).getCommentDate() + "\"");
            }
        }



    }
    /**
     * Voucher and feedback clicks return inside the switch; the two contact views fall through to
     * the shared dial code, with the number read from the view's text, so whatever setData
     * displayed is what gets dialled.
     */
    @Override
    public void onClick(View v) {
        int id =v.getId() ;
        String phoneNoToDial = "";
        switch (id){
            case R.id.download_ticket:
               // A voucher must be longer than one character to be opened; it is passed to
               // ACTION_VIEW as a URI, and otherwise a Toast reports it missing.
               if (hotelBookingDetails.getVoucher() != null && hotelBookingDetails.getVoucher().length() >  1){
                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hotelBookingDetails.getVoucher())));
               }else{
                   Toast.makeText(getActivity(),"Hotel Voucher is Not Available" ,Toast.LENGTH_LONG).show();
               }

                return;
            case R.id.spoc_contact:
                phoneNoToDial= spocContactNo.getText().toString() ;
                break;
            case R.id.hotel_contact:
                phoneNoToDial = hotelContact.getText().toString() ;
                break;
            case R.id.fab:
                // A new dialog is built for each click; it reports back through sendfeedback
                // because this fragment is registered as its callback.
                FeedbackDialog feedbackDialog = new FeedbackDialog();
                feedbackDialog.setSendBookingInterface(this);
                feedbackDialog.show(getActivity().getSupportFragmentManager(),"Dialog");
                return;

        }
        // Empty text, for instance when no number was set, ends here with a Snackbar instead of
        // opening the dialler.
        if (phoneNoToDial == null || phoneNoToDial.length() == 0){
            Snackbar.make(v,"Phone No not available", Snackbar.LENGTH_LONG).show();
            return;
        }


        // Numbers that already start with +91 or 0 are dialled as shown; others get +91 prepended,
        // so "12345" becomes "tel:+9112345". ACTION_DIAL only opens the dialler with the number
        // filled in, so no call permission is needed.
        if (phoneNoToDial.startsWith("+91") || phoneNoToDial.startsWith("0")) {
            Log.d("clicled phone no", phoneNoToDial);
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNoToDial)));

        } else {
            Log.d("clicled phone no", "+91" + phoneNoToDial);
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+91" + phoneNoToDial)));
        }

    }

    /**
     * Shows the message at once in light gray, with the device's current time, and then posts it
     * to the server with the booking id.
     */
    @Override
    public void sendfeedback(String feedbackMessage) {
        Log.d("receivedFeedback",feedbackMessage +"hello") ;
        Bundle bundle = new Bundle() ;
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat built from a pattern alone uses the default locale and time zone, so
        // month names and hours follow the device settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        String date = simpleDateFormat.format(calendar.getTime()) ;

        addedFeedback.setText("\"" + feedbackMessage + "\"");
        feedbackDate.setText(date);

        feedbackDate.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_light_gray));
        addedFeedback.setTextColor(ContextCompat.getColor(getContext(),R.color.taxi_vaxi_color_light_gray));


        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackLayout.requestFocus();
        // The booking id comes from the loaded booking, so this needs setData to have run; the
        // feedback button becomes visible only there.
        LiveData<AddFeedbackResponse> sent = hotelBookingsViewModel.addFeedback(employeeViewModel.getAccessToken().getValue(),hotelBookingDetails.getId(),feedbackMessage);
        // The observers are registered on the first send only; later sends report through them,
        // so an earlier answer is not shown again.
        if (feedbackObserved)
            return;
        feedbackObserved = true;
        // Observed with the fragment as owner rather than the view lifecycle, so it lasts until
        // the fragment itself is destroyed. A non-null response shows the server message and
        // requests the booking again by id; the LiveData returned by that request is not observed
        // here.
        sent.observe(this, new Observer<AddFeedbackResponse>() {
            @Override
            public void onChanged(AddFeedbackResponse addFeedbackResponse) {
                if (addFeedbackResponse != null){
                    Snackbar.make(view,addFeedbackResponse.message,Snackbar.LENGTH_LONG).show();
                    hotelBookingsViewModel.getHotelBooking(employeeViewModel.getAccessToken().getValue(),hotelBookingDetails.getId());
                }
            }
        });
        // Every emission, null included, shows the same fixed text; the message passed in is not
        // used.
        hotelBookingsViewModel.getFeedbackCoonectionError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Snackbar.make(view,"Connection Error",Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
