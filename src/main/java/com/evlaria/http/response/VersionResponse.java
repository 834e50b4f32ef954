package com.evlaria.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The latest version's info, as the update address answers it: {"apkInfo": {"md5": "..."}}.
 */
public class VersionResponse {
    public ApkInfo apkInfo = new ApkInfo();

    public static class ApkInfo {
        public String md5;
    }

    public static VersionResponse fromJson(String json) throws JSONException {
        VersionResponse response = new VersionResponse();
        response.apkInfo.md5 = new JSONObject(json).getJSONObject("apkInfo").getString("md5");
        return response;
    }
}
