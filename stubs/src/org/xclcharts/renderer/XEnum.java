// Stand-in for the XCL-Charts library, which no registry serves: only the chart data classes and
// enum that the app names; the app's own chart views draw them.
package org.xclcharts.renderer;

public class XEnum {
    /** How the points of a line are marked. */
    public enum DotStyle {
        HIDE,
        DOT
    }
}
