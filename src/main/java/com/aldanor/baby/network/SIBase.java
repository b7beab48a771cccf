/*
 * Builds signed GET requests. Each constructor first stamps the device and login fields onto the
 * request object. It then serializes that object to a string map and signs the map with
 * SnsSigCheck for the path "/v1/" plus getPath(). The map and the signature are kept in
 * mRequestMapData and mSig for subclasses.
 */
package com.aldanor.baby.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.network.sig.OpensnsException;
import com.aldanor.baby.network.sig.SnsSigCheck;
import com.aldanor.ssyjutil.util.DeviceTools;

import java.io.IOException;
import java.util.HashMap;

/**
 *
 * base request: fills in the common request data and computes the signature
 *
 */
public abstract class SIBase<T extends BaseRequestData> {

    protected Context mContext;

    protected Fragment mFragment;

    protected HashMap<String, String> mRequestMapData;

    protected String mSig;

    public SIBase(@NonNull Context pContext, @NonNull T pRequestData) {
        mContext = pContext;
        // Fields must be filled before signing so that cuid, user_id and token become part of the
        // map and the signature; getPath() runs inside the constructor, so subclasses must not
        // rely on their own fields in it.
        initRequestData(pRequestData);
        initSig(pRequestData);
    }

    /**
     *
     * @param pFragment not null
     * @param pRequestData not null
     * context from fragment
     */
    public SIBase(@NonNull Fragment pFragment, @NonNull T pRequestData) {
        mFragment = pFragment;
        // The fragment must be attached, since getActivity() returns null otherwise and mContext
        // would be null.
        mContext = pFragment.getActivity();
        initRequestData(pRequestData);
        initSig(pRequestData);
    }

    @NonNull
    public abstract String getPath();

    @NonNull
    private String makeGetSig(T pRequestData, String pPath) throws IOException, OpensnsException {
        Gson gson = new Gson();
        String json = gson.toJson(pRequestData);
        // Round-trips through JSON to get a flat string map; Gson drops null fields, so unset
        // values are neither sent nor signed.
        mRequestMapData = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return SnsSigCheck.makeSig("GET", pPath, mRequestMapData, "YOUR_APP_SECRET&");
    }

    private void initSig(T pRequestData) {
        try {
            mSig = makeGetSig(pRequestData, "/v1/" + getPath());
        } catch (IOException | OpensnsException e) {
            // On failure mSig stays null and the error is only printed.
            e.printStackTrace();
        }
    }

    private void initRequestData(T pRequestData) {
        pRequestData.setCuid(DeviceTools.getUUID(mContext));

        if (!LocalState.getUserId(mContext).isEmpty()) {
            pRequestData.setUser_id(LocalState.getUserId(mContext));
        }

        if (!LocalState.getToken(mContext).isEmpty()) {
            pRequestData.setToken(LocalState.getToken(mContext));
        }

    }

}
