/*
 * Lists hotel bookings, one fragment_hotel_booking_main row each, showing the reference number,
 * user name, arrival and departure times, city and two status texts. A row's details button opens
 * HotelBookingDetailsFragment in the activity's pager_container on the back stack. It passes the
 * booking as JSON, its id, and the bookingStatus string given to the constructor. Because of that
 * string, one adapter class can serve several tabs that differ only in their status label.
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
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class CurrentHotelBookingAdapter extends RecyclerView.Adapter<CurrentHotelBookingAdapter.MyViewHolder> {



    private FragmentActivity activity;
    private List<HotelBooking> currentHotelBookingList;
    /**
     * Handed unchanged to every details fragment this adapter opens, as "booking_status".
     */
    private String bookingStatus;

    public CurrentHotelBookingAdapter(FragmentActivity activity, List<HotelBooking> currentHotelBookingList,String bookingStatus) {
        this.activity = activity;
        this.currentHotelBookingList = currentHotelBookingList;
        this.bookingStatus = bookingStatus;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hotel_booking_main, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder,  final int position) {
        holder.bookingIdTextView.setText(currentHotelBookingList.get(position).referenceNo);
        // Hotel fields are shown in views whose ids name transport fields. userName fills
        // spoc_name, the arrival time fills pic_up_time, and the city fills pick_up_location.
        holder.spocNameTextView.setText(currentHotelBookingList.get(position).userName);
        holder.checkInDateTextView.setText(currentHotelBookingList.get(position).arrivalDatetime);
        holder.checkOutDateTextView.setText(currentHotelBookingList.get(position).depDatetime);
        holder.companyStatusTextView.setText(currentHotelBookingList.get(position).statusCompany);
        holder.selvoZoStatusTextView.setText(currentHotelBookingList.get(position).statusTv);
        holder.pickUpLocationCityTextView.setText(currentHotelBookingList.get(position).city);
    }

    @Override
    public int getItemCount() {
        return currentHotelBookingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView bookingIdTextView;
        private TextView spocNameTextView;
        private TextView tourTypeTextView;
        private TextView pickUpLocationCityTextView;
        private TextView checkInDateTextView;
        private TextView checkOutDateTextView;
        private TextView companyStatusTextView;
        private TextView selvoZoStatusTextView;

        private Button details;


        public MyViewHolder(View itemView) {
            super(itemView);
            bookingIdTextView = itemView.findViewById(R.id.booking_id);
            spocNameTextView = itemView.findViewById(R.id.spoc_name);
            tourTypeTextView = itemView.findViewById(R.id.tour_type);
            pickUpLocationCityTextView = itemView.findViewById(R.id.pick_up_location);
            checkInDateTextView = itemView.findViewById(R.id.pic_up_time);
            // The departure time has its own check-out view, while the arrival time reuses the
            // pickup-time view.
            checkOutDateTextView = itemView.findViewById(R.id.hotel_check_out_text_view_holder);
            companyStatusTextView = itemView.findViewById(R.id.company_status);
            selvoZoStatusTextView = itemView.findViewById(R.id.selvozo_status);

            details = itemView.findViewById(R.id.hotel_details_button);
            details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taken at click time, so the index matches the list as the adapter currently knows
            // it.
            final int pos = getAdapterPosition();

            switch (v.getId()) {


                case R.id.hotel_details_button:
                    HotelBookingDetailsFragment fragment = new HotelBookingDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("details", GsonStringConvertor.gsonToString(currentHotelBookingList.get(pos)));
                    // The id passed as "bookingId" is the booking's id field, while the row itself
                    // displays referenceNo.
                    bundle.putString("bookingId", currentHotelBookingList.get(pos).id);
                    bundle.putString("booking_status", bookingStatus);

                    fragment.setArguments(bundle);

                    // replace together with addToBackStack lets Back pop the details fragment and
                    // return to the list page.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, fragment).addToBackStack(null).commit();

                    break;

            }
        }
    }
}
