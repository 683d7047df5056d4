/*
 * Lists the current bus bookings, one fragment_current_bus_bookings row each, with three buttons
 * per row. Details opens BusBookingDetailsFragment in pager_container on the back stack, passing
 * the booking as JSON and the status "current". Call opens the dialer with the bus operator's
 * number. Send tracking starts TrackingRequestActivity with the booking id. Every button reads the
 * booking at the holder's adapter position at the moment of the click, from the list given to the
 * constructor.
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
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.tracking.TrackingRequestActivity;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class CurrentBusBookingAdapter extends RecyclerView.Adapter<CurrentBusBookingAdapter.MyViewHolder> {


    /**
     * This activity supplies the fragment manager for the details fragment and the context used to
     * start the dialer and tracking activities.
     */
    private FragmentActivity activity;

    private List<BusBooking> currentBusBookings;


    public CurrentBusBookingAdapter(FragmentActivity activity, List<BusBooking> currentBusBookings) {
        this.activity = activity;
        this.currentBusBookings = currentBusBookings;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_current_bus_bookings, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bookingId.setText(currentBusBookings.get(position).referenceNo);
        holder.spocName.setText(currentBusBookings.get(position).spocDetails.spocName);
        holder.pickUpLocation.setText(currentBusBookings.get(position).pickupLocation);
        // pickUpDateTime is the only view that is null-checked, so a row without a pic_up_time
        // view still binds its other fields.
        if (holder.pickUpDateTime != null) {
            holder.pickUpDateTime.setText(currentBusBookings.get(position).pickupDatetime);
        }
        holder.dropLocation.setText(currentBusBookings.get(position).dropLocation);
        holder.companyStatus.setText(currentBusBookings.get(position).statusCompany);
        holder.selvozoStatus.setText(currentBusBookings.get(position).statusTv);
    }

    @Override
    public int getItemCount() {
        return currentBusBookings.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView pickUpDateTime;
        private Button details;
        private Button call,sendTrack;
        private TextView bookingId;
        private TextView spocName;
        private TextView pickUpLocation;
        private TextView dropLocation;
        private TextView companyStatus;
        private TextView selvozoStatus;


        public MyViewHolder(View itemView) {

            super(itemView);

            details = itemView.findViewById(R.id.btn_detail_current_bus_taxi);
            call = itemView.findViewById(R.id.call);
            sendTrack = itemView.findViewById(R.id.send_tracking_status);
            bookingId = itemView.findViewById(R.id.booking_id);
            spocName = itemView.findViewById(R.id.spoc_name);
            pickUpLocation = itemView.findViewById(R.id.pick_up_location);
            pickUpDateTime = itemView.findViewById(R.id.pic_up_time);
            dropLocation = itemView.findViewById(R.id.drop_location);
            companyStatus = itemView.findViewById(R.id.company_status);
            selvozoStatus = itemView.findViewById(R.id.selvozo_status);

            details.setOnClickListener(this);
            call.setOnClickListener(this);
            sendTrack.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The position is read at click time rather than bind time, so it matches the list
            // after any inserts or removals the adapter was notified of.
            final int pos = getAdapterPosition();

            switch (v.getId()) {

                case R.id.btn_detail_current_bus_taxi:
                    BusBookingDetailsFragment fragment = new BusBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details",GsonStringConvertor.gsonToString(currentBusBookings.get(pos)));
                    bundle.putString("bookingId", currentBusBookings.get(pos).bookingId);
                    // "current" tells the details fragment which tab opened it; the other adapters
                    // pass their own status here or none.
                    bundle.putString("booking_status", "current");
                    fragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, fragment).addToBackStack(null).commit();
                    break;

                case R.id.call:

                    // The number comes from the booking's busDetails. A null or empty number shows
                    // a Snackbar on the clicked view instead of dialing.
                    String number = currentBusBookings.get(pos).busDetails.operatorContact;

                    if(number!=null && number.length()>0) {

                        // Numbers beginning with "+91" or "0" are dialed as given; any other
                        // number gets "+91" put in front. For example, "12345" becomes
                        // "tel:+9112345", while "012345" stays "tel:012345".
                        if (number.startsWith("+91") || number.startsWith("0")) {
                            Log.d("clicled phone no", number);

                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // user still places the call, so no call permission is needed.
                            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                            activity.startActivity(dial);
                        } else {
                            Log.d("clicled phone no", "+91" + number);

                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + number));
                            activity.startActivity(intent);
                        }

                    }else{
                        Snackbar.make(v,"No Not Available",Snackbar.LENGTH_LONG).show();
                    }

                    break;

                case R.id.send_tracking_status:
                    // Tracking runs in its own activity, not a fragment, and receives only the
                    // booking id under the "bookingId" extra.
                    Intent intent = new Intent(activity, TrackingRequestActivity.class);
                    intent.putExtra("bookingId",currentBusBookings.get(pos).bookingId);
                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
