/*
 * Gson model of the app version check reply: a success string and a response object holding the
 * minimum version.
 */
package com.selvozo.employee.models.apkversionmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApkVersionApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("response")
    @Expose
    public Response response;

    public static class Response {
        /** The lowest app version code the server still serves. */
        @SerializedName("minimum_version")
        @Expose
        public String minimumVersion;
    }
}
