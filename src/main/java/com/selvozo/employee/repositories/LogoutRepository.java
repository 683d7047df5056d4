/*
 * Logs the employee out through the API and, when the server accepts the logout or reports the
 * token invalid, wipes local state: the shared "employee_info" preferences, pending analytics,
 * calendar preferences and stored notification tokens. The outcome is posted to logoutStatus as
 * "Successful", the server's error text, or "Connection Error".
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.logoutmodels.LogoutResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.LogoutAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutRepository {
    private LogoutAPI logoutAPI;
    private MutableLiveData<String> logoutStatus;
    SharedPreferences employeeInfoPreference;
    AnalyticsRepository analyticsRepository;
    CalenderRepository calenderRepository;
    FcmTokenRepository fcmTokenRepository;


    public LogoutRepository(Application application) {
        // Same preferences file that LoginRepositoty writes, so clearing it here ends the stored
        // session.
        employeeInfoPreference = application.getSharedPreferences("employee_info", application.MODE_PRIVATE);
        logoutStatus = new MutableLiveData<>();
        logoutAPI = ConfigRetrofit.configRetrofit(LogoutAPI.class);
        analyticsRepository = new AnalyticsRepository(application);
        calenderRepository = new CalenderRepository(application.getApplicationContext());
        fcmTokenRepository = new FcmTokenRepository(application);
    }

    /**
     * Each call enqueues one request and posts exactly one status value when it completes.
     */
    public void performLogout(String accessToken) {
        logoutAPI.logoutEmployee(accessToken).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                if (response.isSuccessful()) {
                    // An "Access Token Invalid" error is treated as a successful logout, so a
                    // device with an expired token still wipes its local data.
                    if (response.body().success.equals("1") || response.body().error.equals("Access Token Invalid")) {
                        SharedPreferences.Editor editor = employeeInfoPreference.edit();
                        // Clearing removes is_login along with the token and employee data, so
                        // LoginRepositoty.isLogin() returns false afterwards.
                        editor.clear();
                        editor.commit();
                        //Deleting pending Analytics
                        analyticsRepository.deleteTable();
                        //Deleting Calender Data
                        calenderRepository.deleteCalenderPreference();
                        //Deleting Notification Tokens
                        fcmTokenRepository.deleteDAtabase();
                        // Posted only after the local cleanup calls have returned.
                        logoutStatus.setValue("Successful");
                    } else {
                        // Any other server rejection leaves local data intact and shows the
                        // server's error text.
                        logoutStatus.setValue(response.body().error);
                    }

                } else {
                    logoutStatus.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                logoutStatus.setValue("Connection Error");
            }
        });
    }

    public MutableLiveData<String> getLogoutStatus() {
        return logoutStatus;
    }
}
