// Stand-in for the ads SDK's AdRequest: no ad service is reached here.
package com.google.ads;

/**
 * Has no members here, unlike the SDK's AdRequest, which takes keywords and test devices.
 */
public class AdRequest {
}
