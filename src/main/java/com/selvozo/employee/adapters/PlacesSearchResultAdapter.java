/*
 * Shows place autocomplete results as a two-line list and reports the tapped place back to the
 * caller. The adapter keeps the caller's list, inflates one row layout per holder and binds
 * primary and secondary names by position. Each holder registers itself as its row's click
 * listener and forwards that place's full city name through OnItemSelectedListener.
 */
package com.selvozo.employee.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.R;
import com.selvozo.employee.models.places.AutoCompletePlaces;

import java.util.ArrayList;

public class PlacesSearchResultAdapter extends RecyclerView.Adapter<PlacesSearchResultAdapter.ViewHolder> {

    /**
     * Held as passed in, not copied, so the row count and bound text follow whatever the caller
     * puts in this list.
     */
    ArrayList<AutoCompletePlaces> placesList;
    OnItemSelectedListener onItemSelectedListener;

    public PlacesSearchResultAdapter(OnItemSelectedListener onItemSelectedListener, ArrayList<AutoCompletePlaces> placesList) {
        this.onItemSelectedListener = onItemSelectedListener;
        this.placesList = placesList;
    }

    @Override
    public PlacesSearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.places_search_result_layout, parent, false);
        return new PlacesSearchResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlacesSearchResultAdapter.ViewHolder holder, int position) {
        holder.primaryName.setText(placesList.get(position).getPrimaryName());
        holder.secondaryname.setText(placesList.get(position).getSecondaryName());
    }

    @Override
    public int getItemCount() {
        return placesList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView primaryName, secondaryname;

        public ViewHolder(View view) {
            super(view);
            primaryName = view.findViewById(R.id.primaryName);
            secondaryname = view.findViewById(R.id.secondaryName);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than stored at bind, so it matches the
            // row's current place in the list.
            int position = getAdapterPosition();
            // The listener gets the full city name, not either of the two names shown in the row.
            onItemSelectedListener.onItemSelected(placesList.get(position).getFullCityName());
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(String cityName);
    }
}
