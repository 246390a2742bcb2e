package com.mt.campusstation;

import java.util.HashMap;

/**
 * Values shared across screens. map is the one parameter map that each request clears and fills
 * before handing it to its presenter.
 */
public class Constants {

    public static HashMap<String, String> map = new HashMap<>();

    /** Live streaming account token and space name handed to LiveService.createLive. */
    public static String accessToken = "campusstation-live";
    public static String SPACE = "campusstation";
}
