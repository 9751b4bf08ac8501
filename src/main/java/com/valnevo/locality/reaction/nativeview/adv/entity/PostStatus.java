/*
 * Result record for one ad play, holding the ad source, post id, click flag and eCPM as strings.
 * It is the item type of the subjects that AdvPlayerManager's start calls return.
 */
package com.valnevo.locality.reaction.nativeview.adv.entity;

import android.text.TextUtils;

public class PostStatus {

    private String ad_source;
    private String postid;
    private String is_click;
    private String ecpm;

    public String getAd_source() {
        return ad_source;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public String getEcpm() {
        // A null or empty eCPM is replaced by "0" and stored, so this and every later read return
        // "0" instead.
        if (TextUtils.isEmpty(ecpm))
            ecpm = "0";
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
