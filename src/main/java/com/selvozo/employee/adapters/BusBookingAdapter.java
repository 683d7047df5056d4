/*
 * Shows bus bookings in a RecyclerView, one fragment_bus_booking_main row per BusBooking. Each row
 * shows the reference number, contact name, pickup place and time, drop place and two status
 * texts. A row's details button serialises that booking with GsonStringConvertor and swaps a
 * BusBookingDetailsFragment into the hosting activity's pager_container. The swap goes on the back
 * stack, so Back returns to the list.
 */
package com.selvozo.employee.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class BusBookingAdapter extends RecyclerView.Adapter<BusBookingAdapter.MyViewHolder> {



    /**
     * This activity's fragment manager hosts the details fragment, so its layout must contain a
     * pager_container view.
     */
    private FragmentActivity activity;

    private List<BusBooking> busBookingList;


    public BusBookingAdapter(FragmentActivity activity, List<BusBooking> busBookingList) {
        this.activity=activity;
        this.busBookingList = busBookingList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_bus_booking_main, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field is read from the booking at this position; spocDetails must be non-null, or
        // the field access throws while the row is being bound.
        holder.bookingIdTextView.setText(busBookingList.get(position).referenceNo);
        holder.spocNameTextView.setText(busBookingList.get(position).spocDetails.spocName);
        holder.pickUpLocationTextView.setText(busBookingList.get(position).pickupLocation);
        holder.pickUpTimeTextView.setText(busBookingList.get(position).pickupDatetime);
        holder.dropLocation.setText(busBookingList.get(position).dropLocation);
        holder.companyStatus.setText(busBookingList.get(position).statusCompany);
        holder.selvoZoStatus.setText(busBookingList.get(position).statusTv);

    }

    @Override
    public int getItemCount() {
        // The count follows the held list directly, so after the list changes the adapter has to
        // be notified before RecyclerView sees the new size.
        return busBookingList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView bookingIdTextView;
        TextView spocNameTextView;
        TextView pickUpLocationTextView;
        TextView pickUpTimeTextView;
        TextView dropLocation;
        TextView companyStatus;
        TextView selvoZoStatus;

        Button details_button;


        public MyViewHolder(View itemView) {

            super(itemView);

            bookingIdTextView = itemView.findViewById(R.id.booking_id);
            spocNameTextView = itemView.findViewById(R.id.spoc_name);
            pickUpLocationTextView = itemView.findViewById(R.id.pick_up_location);
            pickUpTimeTextView = itemView.findViewById(R.id.pick_up_time);
            dropLocation = itemView.findViewById(R.id.drop_location);
            companyStatus = itemView.findViewById(R.id.company_status);
            selvoZoStatus = itemView.findViewById(R.id.selvozo_status);
            dropLocation = itemView.findViewById(R.id.drop_location);
            // The button's id is taxi_details_button, and onClick matches on that same id.
            details_button = itemView.findViewById(R.id.taxi_details_button);
            details_button.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The position is NO_POSITION while a row is being removed or has not yet been laid
            // out. Returning then keeps get(pos) from being called with -1.
            final int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            switch(v.getId()){

                case R.id.taxi_details_button :

                    BusBookingDetailsFragment fragment = new BusBookingDetailsFragment();
                    Bundle bundle = new Bundle();

                    // The whole booking is passed as a JSON string under "details", with its
                    // bookingId alongside; no "booking_status" is set here.
                    bundle.putString("details", GsonStringConvertor.gsonToString(busBookingList.get(pos)))    ;
                    bundle.putString("bookingId", busBookingList.get(pos).bookingId);

                    fragment.setArguments(bundle);

                    // replace together with addToBackStack lets Back pop the details fragment and
                    // bring back whatever pager_container held before.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container,fragment).addToBackStack(null).commit();

                    break;



            }

        }

    }
}
