/*
 * Makes a one-time copy of a bundled SQLite database and answers place and favourite-location
 * queries from that copy. openDatabase copies the asset into the app's database path the first
 * time, and each query method then uses its own connection. Favourite locations are replaced
 * wholesale on save and read back together with their city names. Airports and stations are loaded
 * in full and then filtered in memory by great-circle distance. Cab services for a city take two
 * queries: the first collects the service ids and customer care numbers, and getCabServiceDetails
 * then merges the matching cab_services rows into entries aligned with those ids.
 */
package com.selvozo.employee.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selvozo.employee.FavoriteLocation;
import com.selvozo.employee.models.places.Airports;
import com.selvozo.employee.models.places.CabServicesByCityData;
import com.selvozo.employee.models.places.Cities;
import com.selvozo.employee.models.places.Services;
import com.selvozo.employee.models.places.Stations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Works on a private copy of the bundled asset "selvozo.db". Every public method opens its own
 * connection through openDatabase().
 */
public class AssetDatabaseOpenHelper {
    /**
     * Serves both as the asset file name and as the on-device database name, so the two must
     * match.
     */
    private static final String DB_NAME = "selvozo.db";

    private Context context;

    public AssetDatabaseOpenHelper(Context context) {
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        File path = context.getDatabasePath(DB_NAME);
        // The copy runs only when no file exists at the path. Once copied, the file is never
        // refreshed from the asset, so a changed asset does not reach a device that already has
        // the file.
        if (path.exists() == false)
            try {
                // The platform first creates a database file at the target path. It is closed
                // again so copyDatabase can overwrite it with the asset's bytes.
                final SQLiteDatabase checkDB = context.openOrCreateDatabase(DB_NAME,
                        Context.MODE_PRIVATE, null);

                if (checkDB != null) {

                    checkDB.close();

                }
                // Overwrite the freshly created empty database with the bundled asset copy
                copyDatabase(path);
            } catch (IOException e) {
                // Asset read or write failures are rethrown unchecked, so the caller's query fails
                // instead of running against an empty file.
                throw new RuntimeException("Error creating source database", e);
            }
        else
            Log.d("Database" , "Do Exist");
        // Every call returns a new read-write connection, and the caller must close it.
        return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private void copyDatabase(File dbPath) throws IOException {
        InputStream assestDB = context.getAssets().open(DB_NAME);
        OutputStream appDB = new FileOutputStream(dbPath);

        // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop.
        byte[] buffer = new byte[1024];
        int length;

        while ((length = assestDB.read(buffer)) > 0) {
            appDB.write(buffer, 0, length);
        }

        appDB.flush();
        appDB.close();
        assestDB.close();
    }

    // delete favorite location --
    public boolean deleteFavoriteLocation(String id){
        SQLiteDatabase database = openDatabase();
        // true when at least one row had the given id, and false when none matched.
        boolean deleted = database.delete("favorite_locations", "id=?", new String[]{id}) > 0;
        database.close();
        return deleted;
    }



    // Add All Favorite Location--
    public void addFavoriteLocation(ArrayList<FavoriteLocation> favoriteLocations) {
        // The table is cleared first, then every element is inserted, so the table ends up
        // mirroring the list, and an empty list leaves it empty. One ContentValues instance is
        // reused, and each put overwrites the same keys before the next insert.
        SQLiteDatabase database = openDatabase();
        ContentValues cValues = new ContentValues();
        String deleteFavoriteLocationsFromDB = "delete from favorite_locations";
        database.execSQL(deleteFavoriteLocationsFromDB);
        for(int i=0;i<favoriteLocations.size();i++){
            cValues.put("id", favoriteLocations.get(i).getId());
            cValues.put("city_id", favoriteLocations.get(i).getCity_id());
            cValues.put("location_tag", favoriteLocations.get(i).getLocation_tag());
            cValues.put("location", favoriteLocations.get(i).getLocation());
            cValues.put("latitude", favoriteLocations.get(i).getLatitude());
            cValues.put("longitude", favoriteLocations.get(i).getLongitude());
            cValues.put("full_address", favoriteLocations.get(i).getFull_address());
            database.insert("favorite_locations", null, cValues);
        }
        database.close();
    }

    // Get All Favorite Location--
    public ArrayList<FavoriteLocation> getFavoriteLocation() {
        // Columns are read by position 0 to 6, so this depends on the column order of
        // favorite_locations.
        ArrayList<FavoriteLocation> favoriteLocations = new ArrayList<FavoriteLocation>();
        String query = "SELECT * FROM favorite_locations";
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.rawQuery(query,null);
        if (cursor.moveToFirst()) {
            do {
                FavoriteLocation mFaviroteLocation = new FavoriteLocation();
                mFaviroteLocation.setId(cursor.getString(0));
                mFaviroteLocation.setCity_id(cursor.getString(1));
                mFaviroteLocation.setLocation_tag(cursor.getString(2));
                mFaviroteLocation.setLocation(cursor.getString(3));
                mFaviroteLocation.setLatitude(cursor.getString(4));
                mFaviroteLocation.setLongitude(cursor.getString(5));
                mFaviroteLocation.setFull_address(cursor.getString(6));

                // A second query on the same connection looks up the city name for each row. When
                // no city matches, city_name stays unset.
                Cursor cursor1 = database.rawQuery(
                        "select name from cities where id="+cursor.getString(1)
                        ,null);
                if (cursor1.moveToFirst()) {

                    mFaviroteLocation.setCity_name(cursor1.getString(0));
                }
                cursor1.close();

                favoriteLocations.add(mFaviroteLocation);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return favoriteLocations;
    }

    public ArrayList<Cities> getAllCities() {
        ArrayList<Cities> allCities = new ArrayList<Cities>();
        SQLiteDatabase database = openDatabase();
        // Columns are read by position, in the cities table's column order.
        Cursor cursor = database.rawQuery("SELECT * FROM cities",null);
        if (cursor.moveToFirst()) {
            do {
                Cities cities = new Cities();
                cities.setId(cursor.getString(0));
                cities.setName(cursor.getString(1));
                cities.setState_id(cursor.getString(2));
                cities.setStd_code(cursor.getString(3));
                cities.setCity_code(cursor.getString(4));
                cities.setLatitude(cursor.getString(5));
                cities.setLongitude(cursor.getString(6));
                allCities.add(cities);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return allCities;
    }



    /**
     * Pairs one cab_service_id with the customer care number stored for it in cab_services_city.
     */
    private class CityID{
        private String id;
        private String customer_care_no;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_care_no() {
            return customer_care_no;
        }

        public void setCustomer_care_no(String customer_care_no) {
            this.customer_care_no = customer_care_no;
        }
    }

    public ArrayList<Airports> getAirPortByCurrentLocation(double latitude, double longitude) {
        //Get all airport from DB
        ArrayList<Airports> airports = new ArrayList<Airports>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor2 = database.rawQuery("SELECT * FROM airports",null);
        if(cursor2.moveToFirst()){
            do{
                Airports mAirport = new Airports();
                mAirport.setId(cursor2.getString(0));
                mAirport.setName(cursor2.getString(1));
                mAirport.setLatitude(cursor2.getString(2));
                mAirport.setLongitude(cursor2.getString(3));
                mAirport.setCity_id(cursor2.getString(4));
                airports.add(mAirport);
            }while (cursor2.moveToNext());
        }
        cursor2.close();
        database.close();

        //keep airports within 50 km
        ArrayList<Airports> airportList = new ArrayList<Airports>();
        // Coordinates stored as text are parsed here, and non-numeric text throws
        // NumberFormatException. For example, a point 0.5 degrees of latitude away on the same
        // meridian comes to about 55.6 km and is left out.
        for(int i =0;i<airports.size();i++){
            double distance = distance(Double.parseDouble(airports.get(i).getLatitude()),
                    Double.parseDouble(airports.get(i).getLongitude()),latitude,longitude);
            // The bound is strict, so a place exactly 50 km away is excluded.
            if(distance<50){
                airportList.add(airports.get(i));
            }
        }

        return airportList;
    }

    public ArrayList<Stations> getStationByCurrentLocation(double latitude, double longitude) {
        ArrayList<Stations> stations = new ArrayList<Stations>();
        SQLiteDatabase database = openDatabase();
        // Loads every station and then keeps those within 50 km, the same way as the airports.
        Cursor cursor1 = database.rawQuery("SELECT * FROM stations",null);
        if(cursor1.moveToFirst()){
            do{
                Stations mstation = new Stations();
                mstation.setId(cursor1.getString(0));
                mstation.setName(cursor1.getString(1));
                mstation.setLatitude(cursor1.getString(2));
                mstation.setLongitude(cursor1.getString(3));
                mstation.setCity_id(cursor1.getString(4));
                stations.add(mstation);
            }while (cursor1.moveToNext());
        }
        cursor1.close();
        database.close();

        //check stations list
        ArrayList<Stations> stationsList = new ArrayList<Stations>();
        for(int i =0;i<stations.size();i++){
            double distance = distance(Double.parseDouble(stations.get(i).getLatitude()),
                    Double.parseDouble(stations.get(i).getLongitude()),latitude,longitude);
            if(distance<50){
                stationsList.add(stations.get(i));
            }
        }
        return stationsList;
    }

    public CabServicesByCityData getCabServiceByCity(String city_id) {


        CabServicesByCityData cabServicesByCityData = new CabServicesByCityData();
        CabServicesByCityData.Response response = new CabServicesByCityData.Response();
        SQLiteDatabase database = openDatabase();
        String query = "select cab_service_id,customer_care_no from cab_services_city where city_id=?";
        Log.d("getCabServiceByCity : ",query);
        Cursor cursor = database.rawQuery(query,new String[]{city_id});
        ArrayList<CityID> cityIDS = new ArrayList<CityID>();

        if(cursor.moveToFirst()){
            do{
                CityID cityID = new CityID();
                cityID.setId(cursor.getString(0));
                cityID.setCustomer_care_no(cursor.getString(1));
                cityIDS.add(cityID);
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        // The services list is null, not empty, when the city has no cab_services_city rows.
        // Otherwise it holds one entry per row found.
        response.setServices(cityIDS.size()>0?getCabServiceDetails(cityIDS):null);
        cabServicesByCityData.setResponse(response);
        return cabServicesByCityData;
    }

    private ArrayList<Services> getCabServiceDetails(ArrayList<CityID> cityIDS) {
        ArrayList<Services> servicesArrayList = new ArrayList<Services>();
        // Builds an OR chain of ids. For ids 3 and 7 this gives "3 or id=7", and so the query
        // "select * from cab_services where id=3 or id=7". The entries are created in the same
        // order as cityIDS, which lets them be matched by index below.
        String id = "";
        for(int i=0;i<cityIDS.size();i++){
            if(i==0){
                id = ""+cityIDS.get(i).getId();
            }else {
                id+= " or id="+cityIDS.get(i).getId();
            }
            Services services = new Services();
            services.setContact_no(cityIDS.get(i).getCustomer_care_no());
            servicesArrayList.add(services);
        }
        SQLiteDatabase database = openDatabase();
        String query = "select * from cab_services where id="+id;
        Log.d("getCabServiceDetails : ",query);
        Cursor cursor = database.rawQuery(query,null);
        // Each row goes to the entry with its id, which holds that service's customer care number.
        // Entries with no row keep only their contact number.
        if(cursor.moveToFirst()){
            do{
                // The search restarts at position 0 for each row, so if an id appears twice in
                // cityIDS, only its first entry gets the details.
                int pos = 0;
                while (!cityIDS.get(pos).getId().equals(cursor.getString(0))) pos++;
                servicesArrayList.get(pos).setId(cursor.getString(0));
                servicesArrayList.get(pos).setName(cursor.getString(1));
                servicesArrayList.get(pos).setWebsite(cursor.getString(2));
                servicesArrayList.get(pos).setLogo(cursor.getString(3));
                servicesArrayList.get(pos).setAndroid_package_name(cursor.getString(4));
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return servicesArrayList;
    }

    // Great-circle distance in kilometres
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        // Applies the spherical law of cosines: acos of the sum gives the central angle between
        // the two points.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // The angle in degrees times 60 gives nautical miles, and times 1.1515 converts those to
        // statute miles.
        dist = dist * 60 * 1.1515;

        // miles to kilometres
        dist = dist * 1.609344;

        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }




}
