/*
 * Lists train bookings in a RecyclerView and opens a details screen for the booking whose button
 * is tapped. Each row shows reference number, user name, from and to cities, journey date and two
 * status texts from the booking at that position. The details button serializes the booking to
 * JSON with GsonStringConvertor and passes it, with the booking id, to a
 * TrainBookingDetailsFragment. That fragment replaces the content of pager_container on the back
 * stack; unlike the plane and taxi adapters, no status is taken or passed.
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
import com.selvozo.employee.fragments.trainbookingfragments.TrainBookingDetailsFragment;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;
import com.selvozo.employee.utility.GsonStringConvertor;

import java.util.List;

public class TrainBookingAdapter extends RecyclerView.Adapter<TrainBookingAdapter.MyViewHolder> {

    private List<TrainBooking> trainBookingList;
    private FragmentActivity activity;

    public TrainBookingAdapter(FragmentActivity activity, List<TrainBooking> trainBookingList) {
        this.activity = activity;
        this.trainBookingList = trainBookingList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_train_booking_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fetched once per bind and reused for each field.
        TrainBooking t = trainBookingList.get(position);
        holder.bookingIdTextView.setText(t.referenceNo);
        holder.spocNameTextView.setText(t.userName);
        holder.pickUpLocationCityTextView.setText(t.fromCity);
        holder.dropLocationTextView.setText(t.toCity);
        // The journey date goes into the view found by id pic_up_time.
        holder.dateOfJourneyTextView.setText(t.dateOfJourney);
        holder.companyStatusTextView.setText(t.statusCompany);
        holder.selvoZoStatusTextView.setText(t.statusTv);
    }

    @Override
    public int getItemCount() {
        return trainBookingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView bookingIdTextView;
        private TextView spocNameTextView;
        private TextView tourTypeTextView;
        private TextView pickUpLocationCityTextView;
        private TextView dropLocationTextView;
        private TextView dateOfJourneyTextView;
        private TextView companyStatusTextView;
        private TextView selvoZoStatusTextView;
        private Button details;

        public MyViewHolder(View view) {
            super(view);
            bookingIdTextView = view.findViewById(R.id.booking_id);
            spocNameTextView = view.findViewById(R.id.spoc_name);
            tourTypeTextView = view.findViewById(R.id.tour_type);
            pickUpLocationCityTextView = view.findViewById(R.id.pick_up_location);
            // The drop view id here is drop_off_location, not drop_location as in the taxi rows.
            dropLocationTextView = view.findViewById(R.id.drop_off_location);
            dateOfJourneyTextView = view.findViewById(R.id.pic_up_time);
            companyStatusTextView = view.findViewById(R.id.company_status);

            selvoZoStatusTextView = view.findViewById(R.id.selvozo_status);

            details = view.findViewById(R.id.train_details_button);
            // Only the details button is registered, so it is the sole source of onClick calls.
            details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at click time, so it reflects the row's current index rather than
            // the one at bind.
            int position = getAdapterPosition();

            switch (v.getId()) {
                case R.id.train_details_button:
                    TrainBookingDetailsFragment ldf = new TrainBookingDetailsFragment();
                    Bundle args = new Bundle();
                    // Booking data goes as a JSON string under details, with its id under
                    // bookingId; a reader of these arguments must use these keys.
                    args.putString("details", GsonStringConvertor.gsonToString(trainBookingList.get(position)));
                    args.putString("bookingId", trainBookingList.get(position).id);
                    ldf.setArguments(args);
                    // replace swaps out the fragment in pager_container, and addToBackStack(null)
                    // lets Back restore it.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager_container, ldf).addToBackStack(null).commit();
                    break;
            }
        }
    }
}
