/*
 * Stand-in for the ads SDK's AdMob mediation adapter, which no registry here serves: only the class
 * that the app names when it adds its network extras. No ad network is reached.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
