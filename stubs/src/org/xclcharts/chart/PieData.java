// Stand-in for the XCL-Charts library, which no registry serves: only the chart data classes and
// enum that the app names; the app's own chart views draw them.
package org.xclcharts.chart;

/** One slice of a pie: its label, its share in percent and its colour. */
public class PieData {
    private final String key;
    private final double percentage;
    private final int sliceColor;

    public PieData(String key, double percentage, int sliceColor) {
        this.key = key;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getKey() {
        return key;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getSliceColor() {
        return sliceColor;
    }
}
