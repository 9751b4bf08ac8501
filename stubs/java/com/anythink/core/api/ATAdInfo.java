package com.anythink.core.api;

/** Stand-in for the ad SDK's info on a shown ad; the stand-in's ads all bid STAND_IN_ECPM. */
public class ATAdInfo {

    public static final double STAND_IN_ECPM = 10.5;

    /**
     * Always 10.5 here, whatever the ad; TopOn's ATAdInfo reports the eCPM of the ad actually
     * shown.
     */
    public double getEcpm() {
        return STAND_IN_ECPM;
    }
}
