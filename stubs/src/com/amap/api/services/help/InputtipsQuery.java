// Stand-in for the AMap search SDK's input tips, whose server can't be had: the tips come from the
// places of a small data file (system property "amap.places", else stubs/amap-places.json).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** True keeps only the places of the query's city. */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
