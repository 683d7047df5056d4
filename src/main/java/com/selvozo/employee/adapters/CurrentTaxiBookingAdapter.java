/*
 * Shows taxi and bus bookings as cards and handles three actions per card: opening details,
 * dialing the driver and opening a tracking request. onBindViewHolder copies booking fields into
 * the card, with a dash for missing OTPs. Each holder registers itself as the listener for its
 * three buttons. onClick resolves the tapped row from the adapter position and then branches on
 * the button id. The details action passes the serialized booking in a Bundle to a fragment placed
 * in pager_container. The tracking action passes only the booking id to TrackingRequestActivity.
 */
package com.selvozo.employee.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.tracking.TrackingRequestActivity;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class CurrentTaxiBookingAdapter extends RecyclerView.Adapter<CurrentTaxiBookingAdapter.MyViewHolder> {
    private List<TaxiBusBookings> currentTaxiBookingslist;
    private FragmentActivity activity;
    private String bookingStatus;

    public CurrentTaxiBookingAdapter(FragmentActivity baseActivity, List<TaxiBusBookings> currentTaxiBookings, String bookingStatus) {
        this.activity = baseActivity;
        this.currentTaxiBookingslist = currentTaxiBookings;
        this.bookingStatus = bookingStatus;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_current_taxi_bookings, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Fetched once so every field below is read from the same booking object.
        TaxiBusBookings taxiBusBookings = currentTaxiBookingslist.get(position);

        myViewHolder.bookingId.setText(taxiBusBookings.referenceNo);
        // The SPOC name comes from the nested spocDetails object, so each booking needs that
        // object present for the row to bind.
        myViewHolder.spocName.setText(taxiBusBookings.spocDetails.spocName);
        myViewHolder.tourType.setText(taxiBusBookings.tourType);
        myViewHolder.pickUpLocation.setText(taxiBusBookings.pickupLocation);
        myViewHolder.pickUpDateTime.setText(taxiBusBookings.pickupDatetime);
        myViewHolder.dropLocation.setText(taxiBusBookings.dropLocation);
        myViewHolder.companyStatus.setText(taxiBusBookings.statusCompany);
        myViewHolder.selvoZoStatus.setText(taxiBusBookings.statusTv);

        // Null or empty OTPs show "-" instead of a blank. For example, startOTP "" displays "-",
        // while "4821" displays as is. Both branches set the text because recycled holders keep
        // the previous row's value.
        if(taxiBusBookings.startOTP !=null && taxiBusBookings.startOTP.length()>0){
            myViewHolder.startOTP.setText(taxiBusBookings.startOTP);
        }else{
            myViewHolder.startOTP.setText("-");
        }
        if(taxiBusBookings.endOTP !=null && taxiBusBookings.endOTP.length()>0){
            myViewHolder.endOTP.setText(taxiBusBookings.endOTP);
        }else{
            myViewHolder.endOTP.setText("-");
        }

    }

    @Override
    public int getItemCount() {
        // Logs the size every time RecyclerView asks for the item count, which can happen many
        // times per layout pass.
        Log.d("ListSize", currentTaxiBookingslist.size() + "");
        return currentTaxiBookingslist.size();
    }

    /**
     * One listener serves all three buttons; onClick tells them apart by view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button details;

        TextView bookingId;
        TextView spocName;
        TextView tourType;
        TextView pickUpLocation;
        TextView pickUpDateTime;
        TextView dropLocation;
        TextView companyStatus;
        TextView selvoZoStatus;
        private Button call;
        private Button sendTrack;
        TextView startOTP, endOTP;


        public MyViewHolder(View view) {
            super(view);


            details = view.findViewById(R.id.btn_detail_current_bus_taxi);
            bookingId = view.findViewById(R.id.booking_id);
            spocName = view.findViewById(R.id.spoc_name);
            tourType = view.findViewById(R.id.tour_type);
            pickUpLocation = view.findViewById(R.id.pick_up_location);
            pickUpDateTime = view.findViewById(R.id.pic_up_time);
            dropLocation = view.findViewById(R.id.drop_off_location);
            companyStatus = view.findViewById(R.id.company_status);
            selvoZoStatus = view.findViewById(R.id.selvozo_status);
            call = view.findViewById(R.id.call);
            sendTrack = view.findViewById(R.id.send_tracking_status);
            startOTP = view.findViewById(R.id.start_otp);
            endOTP = view.findViewById(R.id.end_otp);


            details.setOnClickListener(this);
            call.setOnClickListener(this);
            sendTrack.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is removed or awaiting layout; the click is
            // then ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            switch (id) {
                case R.id.btn_detail_current_bus_taxi:
                    TaxiBookingDetailsFragment taxiBookingDetailsFragment = new TaxiBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details", GsonStringConvertor.gsonToString(currentTaxiBookingslist.get(position)));
                    bundle.putString("bookingId", currentTaxiBookingslist.get(position).bookingId);
                    // This branch always sends "current" under the "booking_status" key,
                    // regardless of the status given to the constructor.
                    bundle.putString("booking_status", "current");
                    taxiBookingDetailsFragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, taxiBookingDetailsFragment).addToBackStack(null).commit();
                    break;

                case R.id.call:
                    // The number comes from the nested driverDetails object of the tapped booking.
                    String phoneNo = currentTaxiBookingslist.get(position).driverDetails.driverContact;
                    if (phoneNo != null && phoneNo.length() > 0) {
                        // The country prefix is added only when the number doesn't already start
                        // with "+91" or "0". For example, "9876543210" becomes
                        // "tel:+919876543210", while "09876543210" is dialed unchanged.
                        // ACTION_DIAL opens the dialer with the number filled in but doesn't place
                        // the call.
                        if (phoneNo.startsWith("+91") || phoneNo.startsWith("0")) {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                            Log.d("clicled phone no", phoneNo);
                            activity.startActivity(dialIntent);
                        } else {
                            Log.d("clicled phone no", "+91" + phoneNo);
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + phoneNo));
                            activity.startActivity(dialIntent);
                        }
                    } else {
                        // A null or empty driver number shows a long Snackbar on the tapped button
                        // instead of opening the dialer.
                        Snackbar.make(v, "No Not Available", Snackbar.LENGTH_LONG).show();
                    }
                    break;

                case R.id.send_tracking_status:
                    // The tracking screen receives only the booking id, under the "bookingId"
                    // extra.
                    Intent intent = new Intent(activity, TrackingRequestActivity.class);
                    intent.putExtra("bookingId",
                            currentTaxiBookingslist.get(position).bookingId);
                    activity.startActivity(intent);
            }
        }
    }
}
