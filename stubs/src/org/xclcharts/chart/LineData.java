// Stand-in for the XCL-Charts library, which no registry serves: only the chart data classes and
// enum that the app names; the app's own chart views draw them.
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/** One line of a line chart: its label, its values in order, its colour and how points show. */
public class LineData {
    private final String lineKey;
    private final List<Double> linePoint;
    private final int lineColor;
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.HIDE;

    public LineData(String lineKey, List<Double> linePoint, int lineColor) {
        this.lineKey = lineKey;
        this.linePoint = linePoint;
        this.lineColor = lineColor;
    }

    public void setDotStyle(XEnum.DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }

    public String getLineKey() {
        return lineKey;
    }

    public List<Double> getLinePoint() {
        return linePoint;
    }

    public int getLineColor() {
        return lineColor;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }
}
